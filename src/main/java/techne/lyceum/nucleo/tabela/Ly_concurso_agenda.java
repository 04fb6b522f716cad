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

/**
 * Define a classe da entidade Ly_concurso_agenda.
 */
@Entity(name = "Ly_concurso_agenda")
@Table(name = "LY_CONCURSO_AGENDA")
@IdClass(Ly_concurso_agendaId.class)
public class Ly_concurso_agenda extends Entidade implements Serializable {
  private static final long serialVersionUID = 1L;

  /**
   * 
   * @return concurso
   */
  @Id
  @Column(name = "CONCURSO", nullable = false, length = 20)
  @NotNull
  @Size(max = 20, message = "deve ter no máximo {max} caracteres")
  public String getConcurso() {
	// Values live in the inherited Entidade store under lower-case keys such as "concurso". The
	// getter and setter of each property must use the same key string. Concurso is a key part with
	// horario_prova and must match Ly_concurso_agendaId.
	return super.getString("concurso");
  }
  
  /**
   * 
   * @param concurso Variavel de uso geral
   */
  public void setConcurso(String concurso) {
	super.put("concurso", concurso);
  }
  
  /**
   * 
   * @return horario_prova
   */
  @Id
  @Column(name = "HORARIO_PROVA", nullable = false, precision = 10, scale = 0)
  @NotNull
  @Digits(integer = 10, fraction = 0)
  public Long getHorario_prova() {
	// Second key part. When bean validation runs, @NotNull and @Digits reject a null value or more
	// than 10 integer digits.
	return super.getLong("horario_prova");
  }
  
  /**
   * 
   * @param horarioProva Variavel de uso geral
   */
  public void setHorario_prova(Long horarioProva) {
	super.put("horario_prova", horarioProva);
  }
  
  /**
   * 
   * @return data
   */
  @Column(name = "DATA", length = 23)
  public Date getData() {
	// Data and hora_inicio are separate optional columns, each mapped as a full Date.
	return super.getDate("data");
  }
  
  /**
   * 
   * @param data Variavel de uso geral
   */
  public void setData(Date data) {
	super.put("data", data);
  }
  
  /**
   * 
   * @return hora_inicio
   */
  @Column(name = "HORA_INICIO", length = 23)
  public Date getHora_inicio() {
	return super.getDate("hora_inicio");
  }
  
  /**
   * @param horaInicio Variavel de uso geral
   */
  public void setHora_inicio(Date horaInicio) {
	super.put("hora_inicio", horaInicio);
  }
  
  /**
   * 
   * @return unidade
   */
  @Column(name = "UNIDADE", length = 20)
  @Size(max = 20, message = "deve ter no máximo {max} caracteres")
  public String getUnidade() {
	// Optional column. @Size rejects more than 20 characters before the value reaches the
	// database.
	return super.getString("unidade");
  }
  
  /**
   * 
   * @param unidade Variavel de uso geral
   */
  public void setUnidade(String unidade) {
	super.put("unidade", unidade);
  }
  
  /**
   * 
   * @return num_vagas
   */
  @Column(name = "NUM_VAGAS", precision = 10, scale = 0)
  @Digits(integer = 10, fraction = 0)
  public Long getNum_vagas() {
	// Optional whole number of up to 10 digits. @Digits rejects any fractional part.
	return super.getLong("num_vagas");
  }
  
  /**
   * 
   * @param numVagas Variavel de uso geral
   */
  public void setNum_vagas(Long numVagas) {
	super.put("num_vagas", numVagas);
  }
  
  /**
   * 
   * @return fl_field_01
   */
  @Column(name = "FL_FIELD_01", length = 2000)
  @Size(max = 2000, message = "deve ter no máximo {max} caracteres")
  public String getFl_field_01() {
	// The ten fl_field columns are optional text of up to 2000 characters each. @Size enforces the
	// same limit as the column length.
	return super.getString("fl_field_01");
  }
  
  /**
   * 
   * @param flField01 Variavel de uso geral
   */
  public void setFl_field_01(String flField01) {
	super.put("fl_field_01", flField01);
  }
  
  /**
   * 
   * @return fl_field_02
   */
  @Column(name = "FL_FIELD_02", length = 2000)
  @Size(max = 2000, message = "deve ter no máximo {max} caracteres")
  public String getFl_field_02() {
	return super.getString("fl_field_02");
  }
  
  /**
   * 
   * @param flField02 Variavel de uso geral
   */
  public void setFl_field_02(String flField02) {
	super.put("fl_field_02", flField02);
  }
  
  /**
   * 
   * @return fl_field_03
   */
  @Column(name = "FL_FIELD_03", length = 2000)
  @Size(max = 2000, message = "deve ter no máximo {max} caracteres")
  public String getFl_field_03() {
	return super.getString("fl_field_03");
  }
  
  /**
   * 
   * @param flField03 Variavel de uso geral
   */
  public void setFl_field_03(String flField03) {
	super.put("fl_field_03", flField03);
  }
  
  /**
   * 
   * @return fl_field_04
   */
  @Column(name = "FL_FIELD_04", length = 2000)
  @Size(max = 2000, message = "deve ter no máximo {max} caracteres")
  public String getFl_field_04() {
	return super.getString("fl_field_04");
  }
  
  /**
   * 
   * @param flField04 Variavel de uso geral
   */
  public void setFl_field_04(String flField04) {
	super.put("fl_field_04", flField04);
  }
  
  /**
   * 
   * @return fl_field_05
   */
  @Column(name = "FL_FIELD_05", length = 2000)
  @Size(max = 2000, message = "deve ter no máximo {max} caracteres")
  public String getFl_field_05() {
	return super.getString("fl_field_05");
  }
  
  /**
   * 
   * @param flField05 Variavel de uso geral
   */
  public void setFl_field_05(String flField05) {
	super.put("fl_field_05", flField05);
  }
  
  /**
   * 
   * @return fl_field_06
   */
  @Column(name = "FL_FIELD_06", length = 2000)
  @Size(max = 2000, message = "deve ter no máximo {max} caracteres")
  public String getFl_field_06() {
	return super.getString("fl_field_06");
  }
  
  /**
   * 
   * @param flField06 Variavel de uso geral
   */
  public void setFl_field_06(String flField06) {
	super.put("fl_field_06", flField06);
  }
  
  /**
   * 
   * @return fl_field_07
   */
  @Column(name = "FL_FIELD_07", length = 2000)
  @Size(max = 2000, message = "deve ter no máximo {max} caracteres")
  public String getFl_field_07() {
	return super.getString("fl_field_07");
  }
  
  /**
   * 
   * @param flField07 Variavel de uso geral
   */
  public void setFl_field_07(String flField07) {
	super.put("fl_field_07", flField07);
  }
  
  /**
   * 
   * @return fl_field_08
   */
  @Column(name = "FL_FIELD_08", length = 2000)
  @Size(max = 2000, message = "deve ter no máximo {max} caracteres")
  public String getFl_field_08() {
	return super.getString("fl_field_08");
  }
  
  /**
   * 
   * @param flField08 Variavel de uso geral
   */
  public void setFl_field_08(String flField08) {
	super.put("fl_field_08", flField08);
  }
  
  /**
   * 
   * @return fl_field_09
   */
  @Column(name = "FL_FIELD_09", length = 2000)
  @Size(max = 2000, message = "deve ter no máximo {max} caracteres")
  public String getFl_field_09() {
	return super.getString("fl_field_09");
  }
  
  /**
   * 
   * @param flField09 Variavel de uso geral
   */
  public void setFl_field_09(String flField09) {
	super.put("fl_field_09", flField09);
  }
  
  /**
   * 
   * @return fl_field_10
   */
  @Column(name = "FL_FIELD_10", length = 2000)
  @Size(max = 2000, message = "deve ter no máximo {max} caracteres")
  public String getFl_field_10() {
	return super.getString("fl_field_10");
  }
  
  /**
   * 
   * @param flField10 Variavel de uso geral
   */
  public void setFl_field_10(String flField10) {
	super.put("fl_field_10", flField10);
  }

  /**
   * 
   * @return getPK
   */
  @Transient
  public Serializable getPK() {
	// Builds a new key object on each call from the current key values, so later changes to the
	// entity do not alter an id already returned. Only concurso and horario_prova are copied. A
	// new key property has to be added here and in Ly_concurso_agendaId.
	Ly_concurso_agendaId resultado = new Ly_concurso_agendaId();
	resultado.setConcurso(getConcurso());
	resultado.setHorario_prova(getHorario_prova());
	return resultado;
  }
}
