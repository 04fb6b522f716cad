/*
 * Serves settings read from properties/lyceum.aonline.properties on the class loader of
 * CustomLyceumResources. The file is loaded on the first get, and later lookups come from the
 * static cache.
 */
package techne.lyceum.configuracoes;

import custom.lyceum.resources.CustomLyceumResources;

import java.io.IOException;
import java.net.URL;
import java.util.Properties;

public class ConfiguracaoAOnline
{
  private static Properties p = null;
  
  private static void iniciaPropertiesConfiguracaoAOnline()
  {
    p = new Properties();
    try
    {
      // The path with a leading slash is tried first, then the relative path, since class loaders
      // differ on whether they accept a leading slash.
      URL url1 = CustomLyceumResources.class.getClassLoader().getResource("/properties/lyceum.aonline.properties");
      if (url1 == null) {
        url1 = CustomLyceumResources.class.getClassLoader().getResource("properties/lyceum.aonline.properties");
      }
      p.load(url1.openStream());
    }
    catch (IOException e)
    {
      System.out.println("lyceum.cartaoconfig.properties: falhou");
      throw new RuntimeException("Arquivo de configuração de cartão não encontrado!");
    }
  }
  
  /**
   * p is assigned before the load, so after the first call the file is never reread, even if that
   * load threw; an IOException surfaces as a RuntimeException.
   */
  public static String get(String parametro)
  {
    if (p == null) {
      iniciaPropertiesConfiguracaoAOnline();
    }
    return p.getProperty(parametro);
  }
}
