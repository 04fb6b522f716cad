/*
 * Base class for named settings groups. Subclasses name themselves through getNomeConfiguracao and
 * keep their values in the inherited DataMap. They use these helpers to normalise S/N flags on
 * write and to fall back to defaults on read.
 */
package techne.lyceum.configuracoes;

import java.math.BigDecimal;
import java.util.Date;

import techne.data.DataMap;
import techne.lyceum.util.Validacoes;

public abstract class Configuracao
  extends DataMap
{
  public abstract String getNomeConfiguracao();
  
  /**
   * Maps s or S to "S", any other non-null text to "N", and keeps null as null, so an absent value
   * stays distinguishable from an explicit no.
   */
  protected String sn(String value)
  {
    if ("S".equalsIgnoreCase(value)) {
      return "S";
    }
    if (value != null) {
      return "N";
    }
    return null;
  }
  
  /**
   * Trace with default "S": "n" gives "N", "yes" gives "N", and null gives "S" if ehNullOuVazio
   * accepts null. If ehNullOuVazio also accepts defaultValue, missing input yields "N".
   */
  protected String sn(String value, String defaultValue)
  {
    if ("S".equalsIgnoreCase(value)) {
      return "S";
    }
    if ("N".equalsIgnoreCase(value)) {
      return "N";
    }
    if ((Validacoes.ehNullOuVazio(value)) && (!Validacoes.ehNullOuVazio(defaultValue))) {
      return defaultValue;
    }
    return "N";
  }
  
  /**
   * Returns value when it is non-null, otherwise defaultValue, which may itself be null.
   */
  protected String preencheDefault(String value, String defaultValue)
  {
    if (value != null) {
      return value;
    }
    if ((value == null) && (defaultValue != null)) {
      return defaultValue;
    }
    return null;
  }
  
  /**
   * Treats an empty string like a missing one, so "" falls back to defaultValue; the BigDecimal
   * and Date variants below fall back only on null.
   */
  protected String getString(String key, String defaultValue)
  {
    String ret = getString(key);
    if ((ret == null) || (ret.isEmpty())) {
      return defaultValue;
    }
    return ret;
  }
  
  protected BigDecimal getBigDecimal(String key, BigDecimal defaultValue)
  {
    BigDecimal ret = getBigDecimal(key);
    if (ret == null) {
      return defaultValue;
    }
    return ret;
  }
  
  protected Date getDate(String key, Date defaultValue)
  {
    Date ret = getDate(key);
    if (ret == null) {
      return defaultValue;
    }
    return ret;
  }
}
