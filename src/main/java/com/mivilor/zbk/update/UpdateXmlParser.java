/*
 * Turns an update-list XML stream into AppInfo entries, one per application element. Each entry
 * takes the name, package and version code attributes, plus optional url and length attributes.
 * When requested, the value of a server element is prepended to every url.
 */
package com.mivilor.zbk.update;

import java.io.InputStream;
import java.util.ArrayList;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import coo.common.util.Logger;

public class UpdateXmlParser {

	public UpdateXmlParser() {
	}

	 

	public ArrayList<AppInfo> parse(InputStream in,boolean parseWap) {
		ArrayList<AppInfo> infos=new ArrayList<AppInfo>();
		AppInfo info=null;
		Element element=null;
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		// External entities are switched off; a parser that rejects these features is used without
		// them.
		try {
			factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
			factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		} catch (ParserConfigurationException e) {
			// the parser does not support these features
		}
		DocumentBuilder db;
		try {
			db = factory.newDocumentBuilder();
			Document dom = db.parse(in);
			String wapUrl="";
			Element root = dom.getDocumentElement();
			// getElementsByTagName matches at any depth below the root, not only direct children.
			NodeList items = root.getElementsByTagName("application"); 
			NodeList serverItems=root.getElementsByTagName("server");
			// Only the first server element counts; without one, urls are kept as given.
			if(parseWap && serverItems.getLength() >0){
				Element server=(Element) serverItems.item(0);
				if(server.hasAttribute("value")){
					wapUrl=server.getAttribute("value");
				}
			}
			for (int i = 0; i <items.getLength(); i++) {
				info=new AppInfo();
				// The entry is added before its fields are read, so a parse error leaves it in the
				// list partly filled, along with the entries before it.
				infos.add(info);
				
				element = (Element) items.item(i);			
				Logger.logMessage(element.getAttribute("name"));
				Logger.logMessage(element.getAttribute("versionCode"));
				info.name=element.getAttribute("name");
				info.packageName=element.getAttribute("package");
				// A missing versionCode gives an empty string, which parseInt rejects, ending the
				// loop through the catch below.
				info.versionCode=Integer.parseInt(element.getAttribute("versionCode"));
				
				// the server value is prefixed to the application's url
				if(element.hasAttribute("url")){
					info.url=wapUrl+element.getAttribute("url");
				}
				if(element.hasAttribute("length")){
					info.length=Integer.parseInt(element.getAttribute("length"));
				}
				
			}
		} catch (Exception e) {
			Logger.printError(e);
		}	
		// Returns an empty list when the stream cannot be parsed at all.
		return infos;
	}

}
