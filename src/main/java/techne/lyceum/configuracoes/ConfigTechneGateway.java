/*
 * Holds the payment gateway settings under the configuration name TechneGateway, mapping each
 * getter and setter pair onto one store key. Two flags, verificaFraude and parcelaComJuros, are
 * normalised through sn with the default S; every other value is stored as passed.
 */
package techne.lyceum.configuracoes;

public class ConfigTechneGateway extends Configuracao
{
  public String getNomeConfiguracao()
  {
    return "TechneGateway";
  }
  
  public String getId()
  {
    return getString("Id");
  }
  
  public void setId(String Id)
  {
    put("Id", Id);
  }
  
  public String getChaveId()
  {
    return getString("chaveId");
  }
  
  public void setChaveId(String chaveId)
  {
    put("chaveId", chaveId);
  }
  
  public String getVerificaFraude()
  {
    return getString("verificaFraude");
  }
  
  public void setVerificaFraude(String verificaFraude)
  {
    // sn(value, "S") stores "S" for s or S, "N" for n or N, "S" when Validacoes.ehNullOuVazio
    // accepts the input, and "N" otherwise; for example, setVerificaFraude("x") stores "N".
    put("verificaFraude", sn(verificaFraude, "S"));
  }
  
  public String getAdquirente()
  {
    return getString("adquirente");
  }
  
  public void setAdquirente(String adquirente)
  {
    put("adquirente", adquirente);
  }
  
  public String getParcelaComJuros()
  {
    return getString("parcelaComJuros");
  }
  
  public void setParcelaComJuros(String parcelaComJuros)
  { 
    put("parcelaComJuros", sn(parcelaComJuros, "S"));
  }
  
  public String getMoeda()
  {
    return getString("moeda");
  }
  
  public void setMoeda(String moeda)
  {
    put("moeda", moeda);
  }
  
  public String getEhProducao()
  {
    return getString("ehProducao");
  }
  
  public void setEhProducao(String ehProducao)
  {
    put("ehProducao", ehProducao);
  }
}
