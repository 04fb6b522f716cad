// Stand-in for Aspose.Words for Java's com.aspose.words.HtmlSaveOptions (commercial, not served by any
// registry): holds the options the callers set.
package com.aspose.words;

import java.nio.charset.Charset;

/**
 * Options can only be set here, while Aspose.Words' HtmlSaveOptions also has a getter for each.
 */
public class HtmlSaveOptions {
	private int saveFormat;
	private Charset encoding;
	private boolean exportImagesAsBase64, exportXhtmlTransitional, exportDocumentProperties, exportLanguageInformation, exportPageSetup,
			exportRelativeFontSize, useHighQualityRendering;

	public HtmlSaveOptions(int saveFormat) { this.saveFormat = saveFormat; }

	public void setSaveFormat(int v) { saveFormat = v; }
	public void setEncoding(Charset v) { encoding = v; }
	public void setExportImagesAsBase64(boolean v) { exportImagesAsBase64 = v; }
	public void setExportXhtmlTransitional(boolean v) { exportXhtmlTransitional = v; }
	public void setExportDocumentProperties(boolean v) { exportDocumentProperties = v; }
	public void setExportLanguageInformation(boolean v) { exportLanguageInformation = v; }
	public void setExportPageSetup(boolean v) { exportPageSetup = v; }
	public void setExportRelativeFontSize(boolean v) { exportRelativeFontSize = v; }
	public void setUseHighQualityRendering(boolean v) { useHighQualityRendering = v; }
}
