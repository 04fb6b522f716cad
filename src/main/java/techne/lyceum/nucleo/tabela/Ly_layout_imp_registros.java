/*
 * Maps one row of table LY_LAYOUT_IMP_REGISTROS as a JPA entity whose values live in the map kept
 * by the Entidade base class, not in fields of its own. Each getter reads and each setter writes
 * under the same lowercase key. The annotations on the getters carry both the column mapping and
 * the Bean Validation limits. The row is identified by layout and ordem together, and getPK packs
 * those two values into a Ly_layout_imp_registrosId.
 */
package techne.lyceum.nucleo.tabela;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.IdClass;
import javax.persistence.Table;
import javax.persistence.Transient;
import javax.validation.constraints.Digits;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

import techne.data.Entidade;

@Entity
@IdClass(Ly_layout_imp_registrosId.class)
@Table(name="LY_LAYOUT_IMP_REGISTROS")
public class Ly_layout_imp_registros
  extends Entidade
  implements Serializable
{
  private static final long serialVersionUID = 1L;
  
  public Ly_layout_imp_registros() {}
  
  @Id
  @Column(name="LAYOUT", nullable=false, length=15)
  @NotNull
  @Size(max=15, message="deve ter no máximo {max} caracteres")
  public String getLayout()
  {
    return super.getString("layout");
  }
  
  public void setLayout(String value) {
    super.put("layout", value);
  }
  
  
  @Id
  @Column(name="ORDEM", nullable=false, precision=3, scale=0)
  @NotNull
  @Digits(integer=3, fraction=0)
  public Short getOrdem()
  {
    return super.getShort("ordem");
  }
  
  public void setOrdem(Short value) {
    super.put("ordem", value);
  }
  
  
  @Column(name="NOME_CAMPO", nullable=false, length=50)
  @NotNull
  @Size(max=50, message="deve ter no máximo {max} caracteres")
  public String getNome_campo()
  {
    return super.getString("nome_campo");
  }
  
  public void setNome_campo(String value) {
    super.put("nome_campo", value);
  }
  
  
  @Column(name="TIPO_CAMPO", nullable=false, length=15)
  @NotNull
  @Size(max=15, message="deve ter no máximo {max} caracteres")
  public String getTipo_campo()
  {
    return super.getString("tipo_campo");
  }
  
  public void setTipo_campo(String value) {
    super.put("tipo_campo", value);
  }
  
  
  @Column(name="INDICE_CAMPO", nullable=true, length=15)
  @Size(max=15, message="deve ter no máximo {max} caracteres")
  public String getIndice_campo()
  {
    return super.getString("indice_campo");
  }
  
  public void setIndice_campo(String value) {
    super.put("indice_campo", value);
  }
  
  
  @Column(name="POSICAO_INICIAL", nullable=true, precision=3, scale=0)
  @Digits(integer=3, fraction=0)
  public Short getPosicao_inicial()
  {
    return super.getShort("posicao_inicial");
  }
  
  public void setPosicao_inicial(Short value) {
    super.put("posicao_inicial", value);
  }
  
  
  @Column(name="POSICAO_FINAL", nullable=true, precision=3, scale=0)
  @Digits(integer=3, fraction=0)
  public Short getPosicao_final()
  {
    return super.getShort("posicao_final");
  }
  
  public void setPosicao_final(Short value) {
    super.put("posicao_final", value);
  }
  
  
  @Column(name="VALOR_PADRAO", nullable=true, length=255)
  @Size(max=255, message="deve ter no máximo {max} caracteres")
  public String getValor_padrao()
  {
    return super.getString("valor_padrao");
  }
  
  public void setValor_padrao(String value) {
    super.put("valor_padrao", value);
  }
  
  
  @Column(name="REFERENCIA", nullable=false, length=1)
  @NotNull
  @Size(max=1, message="deve ter no máximo {max} caracteres")
  public String getReferencia()
  {
    return super.getString("referencia");
  }
  
  public void setReferencia(String value) {
    super.put("referencia", value);
  }
  
  
  @Column(name="TEXTO_CHAVE", nullable=true, length=20)
  @Size(max=20, message="deve ter no máximo {max} caracteres")
  public String getTexto_chave()
  {
    return super.getString("texto_chave");
  }
  
  public void setTexto_chave(String value) {
    super.put("texto_chave", value);
  }
  
  @Transient
  public java.io.Serializable getPK()
  {
    Ly_layout_imp_registrosId des = new Ly_layout_imp_registrosId();
    des.setLayout(getLayout());
    des.setOrdem(getOrdem());
    return des;
  }
}
