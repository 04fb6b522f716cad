/*
 * Maps table LY_LICENCA_DOCENTE as a JPA entity keyed by num_func plus dtini. Values are stored in
 * the Entidade map under lowercase keys and read back through typed accessors such as getLong and
 * getDate. Only the two key columns are required, so dtfim, motivo, dt_retorno and
 * stamp_atualizacao may be left null. getPK copies the two key values into a Ly_licenca_docenteId.
 */
package techne.lyceum.nucleo.tabela;

import java.io.Serializable;
import java.util.Date;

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
@IdClass(Ly_licenca_docenteId.class)
@Table(name="LY_LICENCA_DOCENTE")
public class Ly_licenca_docente
  extends Entidade
  implements Serializable
{
  private static final long serialVersionUID = 1L;
  
  public Ly_licenca_docente() {}
  
  /**
   * Up to 15 integer digits, so 999999999999999 passes. That value exceeds the int range, so a
   * Long is needed to hold it.
   */
  @Id
  @Column(name="NUM_FUNC", nullable=false, precision=15, scale=0)
  @NotNull
  @Digits(integer=15, fraction=0)
  public Long getNum_func()
  {
    return super.getLong("num_func");
  }
  
  public void setNum_func(Long value) {
    super.put("num_func", value);
  }
  
  
  /**
   * Second key part, so one num_func can have several rows as long as each has a different dtini.
   */
  @Id
  @Column(name="DTINI", nullable=false, length=23)
  @NotNull
  public Date getDtini()
  {
    return super.getDate("dtini");
  }
  
  public void setDtini(Date value) {
    super.put("dtini", value);
  }
  
  
  /**
   * Nullable and without validation annotations, so an unset value passes every check.
   */
  @Column(name="DTFIM", nullable=true, length=23)
  public Date getDtfim()
  {
    return super.getDate("dtfim");
  }
  
  public void setDtfim(Date value) {
    super.put("dtfim", value);
  }
  
  
  @Column(name="MOTIVO", nullable=true, length=100)
  @Size(max=100, message="deve ter no máximo {max} caracteres")
  public String getMotivo()
  {
    return super.getString("motivo");
  }
  
  public void setMotivo(String value) {
    super.put("motivo", value);
  }
  
  
  @Column(name="DT_RETORNO", nullable=true, length=23)
  public Date getDt_retorno()
  {
    return super.getDate("dt_retorno");
  }
  
  public void setDt_retorno(Date value) {
    super.put("dt_retorno", value);
  }
  
  
  /**
   * Optional timestamp column with no validation annotations. Nothing in this class fills it; it
   * is stored only when setStamp_atualizacao is called.
   */
  @Column(name="STAMP_ATUALIZACAO", nullable=true, length=23)
  public Date getStamp_atualizacao()
  {
    return super.getDate("stamp_atualizacao");
  }
  
  public void setStamp_atualizacao(Date value) {
    super.put("stamp_atualizacao", value);
  }
  
  
  
  @Transient
  public java.io.Serializable getPK()
  {
    Ly_licenca_docenteId des = new Ly_licenca_docenteId();
    des.setNum_func(getNum_func());
    des.setDtini(getDtini());
    return des;
  }
}
