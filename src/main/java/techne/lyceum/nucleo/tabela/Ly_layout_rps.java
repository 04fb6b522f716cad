/*
 * Maps table LY_LAYOUT_RPS as a JPA entity identified by layout alone. Each value is kept in the
 * Entidade map under a lowercase key, and each getter carries its column mapping and validation
 * limits. Required settings (descricao, cidade, casas_decimais, formato_data, tipo_arquivo) sit
 * alongside optional ones (the two separators, contador, certificado). getPK returns the layout
 * string as the key.
 */
package techne.lyceum.nucleo.tabela;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Transient;
import javax.validation.constraints.Digits;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

import techne.data.Entidade;

@Entity
@Table(name="LY_LAYOUT_RPS")
public class Ly_layout_rps
  extends Entidade
  implements Serializable
{
  private static final long serialVersionUID = 1L;
  
  public Ly_layout_rps() {}
  
  /**
   * The 20-character limit is the same as the layout key part of Ly_layout_registros_rps.
   */
  @Id
  @Column(name="LAYOUT", nullable=false, length=20)
  @NotNull
  @Size(max=20, message="deve ter no máximo {max} caracteres")
  public String getLayout()
  {
    return super.getString("layout");
  }
  
  public void setLayout(String value) {
    super.put("layout", value);
  }
  
  
  @Column(name="DESCRICAO", nullable=false, length=50)
  @NotNull
  @Size(max=50, message="deve ter no máximo {max} caracteres")
  public String getDescricao()
  {
    return super.getString("descricao");
  }
  
  public void setDescricao(String value) {
    super.put("descricao", value);
  }
  
  
  @Column(name="CIDADE", nullable=false, length=40)
  @NotNull
  @Size(max=40, message="deve ter no máximo {max} caracteres")
  public String getCidade()
  {
    return super.getString("cidade");
  }
  
  public void setCidade(String value) {
    super.put("cidade", value);
  }
  
  
  @Column(name="CASAS_DECIMAIS", nullable=false, precision=3, scale=0)
  @NotNull
  @Digits(integer=3, fraction=0)
  public Short getCasas_decimais()
  {
    return super.getShort("casas_decimais");
  }
  
  public void setCasas_decimais(Short value) {
    super.put("casas_decimais", value);
  }
  
  
  @Column(name="SEPARADOR_DECIMAIS", nullable=true, length=1)
  @Size(max=1, message="deve ter no máximo {max} caracteres")
  public String getSeparador_decimais()
  {
    return super.getString("separador_decimais");
  }
  
  public void setSeparador_decimais(String value) {
    super.put("separador_decimais", value);
  }
  
  
  @Column(name="FORMATO_DATA", nullable=false, length=20)
  @NotNull
  @Size(max=20, message="deve ter no máximo {max} caracteres")
  public String getFormato_data()
  {
    return super.getString("formato_data");
  }
  
  public void setFormato_data(String value) {
    super.put("formato_data", value);
  }
  
  
  @Column(name="SEPARADOR_CAMPOS", nullable=true, length=1)
  @Size(max=1, message="deve ter no máximo {max} caracteres")
  public String getSeparador_campos()
  {
    return super.getString("separador_campos");
  }
  
  public void setSeparador_campos(String value) {
    super.put("separador_campos", value);
  }
  
  
  @Column(name="TIPO_ARQUIVO", nullable=false, length=3)
  @NotNull
  @Size(max=3, message="deve ter no máximo {max} caracteres")
  public String getTipo_arquivo()
  {
    return super.getString("tipo_arquivo");
  }
  
  public void setTipo_arquivo(String value) {
    super.put("tipo_arquivo", value);
  }
  
  
  @Column(name="CONTADOR", nullable=true, precision=10, scale=0)
  @Digits(integer=10, fraction=0)
  public Long getContador()
  {
    return super.getLong("contador");
  }
  
  public void setContador(Long value) {
    super.put("contador", value);
  }
  
  
  /**
   * Optional text of up to 500 characters, the longest limit in this entity.
   */
  @Column(name="CERTIFICADO", nullable=true, length=500)
  @Size(max=500, message="deve ter no máximo {max} caracteres")
  public String getCertificado()
  {
    return super.getString("certificado");
  }
  
  public void setCertificado(String value) {
    super.put("certificado", value);
  }
  
  /**
   * Returns the String layout directly as the Serializable key, since this table has no composite
   * key class.
   */
  @Transient
  public java.io.Serializable getPK() {
    return getLayout();
  }
}
