/*
 * JPA entity for LY_PROSPECTO_CARRINHO rows, each holding an optional capture id, a required
 * course offering, an optional option id, a required inclusion date, an optional session id and
 * ten optional text fields. The properties have no Java fields of their own. Each getter reads
 * from the inherited Entidade store and each setter writes to it, under a lowercase key equal to
 * the property name, so a getter and its setter must use exactly the same key string. Mapping and
 * validation annotations sit on the getters, and getPK returns the generated id as the entity's
 * key.
 */
package techne.lyceum.nucleo.tabela;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Transient;
import javax.validation.constraints.Digits;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

import techne.data.Entidade;

@Entity
@Table(name="LY_PROSPECTO_CARRINHO")
public class Ly_prospecto_carrinho extends Entidade implements Serializable {
	
	private static final long serialVersionUID = 1L;
	
	@Id
	@GeneratedValue(strategy=GenerationType.IDENTITY)
	@Column(name="ID_PROSPECTO_CARRINHO", nullable=false, precision=10, scale=0)
	@Digits(integer = 10, fraction = 0)
	public Long getId_prospecto_carrinho() {
		return super.getLong("id_prospecto_carrinho");
	}
	
	public void setId_prospecto_carrinho(Long id_prospecto_carrinho){
		super.put("id_prospecto_carrinho",id_prospecto_carrinho);
	}
	
	/**
	 * This column is nullable, unlike OFERTA_DE_CURSO, so a row may be saved without an
	 * ID_PROSPECTO_CAPTACAO value.
	 */
	@Column(name="ID_PROSPECTO_CAPTACAO", nullable=true, precision=10, scale=0)
	@Digits(integer = 10, fraction = 0)
	public Long getId_prospecto_captacao() {
		return super.getLong("id_prospecto_captacao");
	}
	
	public void setId_prospecto_captacao(Long id_prospecto_captacao){
		super.put("id_prospecto_captacao",id_prospecto_captacao);
	}
	
	@Column(name="OFERTA_DE_CURSO", nullable=false, precision=10, scale=0)
	@NotNull
	@Digits(integer = 10, fraction = 0)
	public Long getOferta_de_curso() {
		return super.getLong("oferta_de_curso");
	}
	
	public void setOferta_de_curso(Long oferta_de_curso){
		super.put("oferta_de_curso",oferta_de_curso);
	}
	
	@Column(name="ID_OPCOES_OFERTA", nullable=true, precision=10, scale=0)
	@Digits(integer = 10, fraction = 0)
	public Long getId_opcoes_oferta() {
		return super.getLong("id_opcoes_oferta");
	}
	
	public void setId_opcoes_oferta(Long id_opcoes_oferta){
		super.put("id_opcoes_oferta",id_opcoes_oferta);
	}
	
	@Column(name="DATA_INCLUSAO", nullable=false, length=23)
	@NotNull
	public Date getData_inclusao() {
		return super.getDate("data_inclusao");
	}
	
	public void setData_inclusao(Date data_inclusao){
		super.put("data_inclusao",data_inclusao);
	}
	
	@Column(name="FL_FIELD_01", nullable=true, length=2000)
	@Size(max=2000, message="deve ter no máximo {max} caracteres")
	public String getFl_field_01() {
		return super.getString("fl_field_01");
	}
	
	public void setFl_field_01(String fl_field_01){
		super.put("fl_field_01",fl_field_01);
	}
	
	@Column(name="FL_FIELD_02", nullable=true, length=2000)
	@Size(max=2000, message="deve ter no máximo {max} caracteres")
	public String getFl_field_02() {
		return super.getString("fl_field_02");
	}
	
	public void setFl_field_02(String fl_field_02){
		super.put("fl_field_02",fl_field_02);
	}
	
	@Column(name="FL_FIELD_03", nullable=true, length=2000)
	@Size(max=2000, message="deve ter no máximo {max} caracteres")
	public String getFl_field_03() {
		return super.getString("fl_field_03");
	}
	
	public void setFl_field_03(String fl_field_03){
		super.put("fl_field_03",fl_field_03);
	}
	
	@Column(name="FL_FIELD_04", nullable=true, length=2000)
	@Size(max=2000, message="deve ter no máximo {max} caracteres")
	public String getFl_field_04() {
		return super.getString("fl_field_04");
	}
	
	public void setFl_field_04(String fl_field_04){
		super.put("fl_field_04",fl_field_04);
	}
	
	@Column(name="FL_FIELD_05", nullable=true, length=2000)
	@Size(max=2000, message="deve ter no máximo {max} caracteres")
	public String getFl_field_05() {
		return super.getString("fl_field_05");
	}
	
	public void setFl_field_05(String fl_field_05){
		super.put("fl_field_05",fl_field_05);
	}
	
	@Column(name="FL_FIELD_06", nullable=true, length=2000)
	@Size(max=2000, message="deve ter no máximo {max} caracteres")
	public String getFl_field_06() {
		return super.getString("fl_field_06");
	}
	
	public void setFl_field_06(String fl_field_06){
		super.put("fl_field_06",fl_field_06);
	}
	
	@Column(name="FL_FIELD_07", nullable=true, length=2000)
	@Size(max=2000, message="deve ter no máximo {max} caracteres")
	public String getFl_field_07() {
		return super.getString("fl_field_07");
	}
	
	public void setFl_field_07(String fl_field_07){
		super.put("fl_field_07",fl_field_07);
	}
	
	@Column(name="FL_FIELD_08", nullable=true, length=2000)
	@Size(max=2000, message="deve ter no máximo {max} caracteres")
	public String getFl_field_08() {
		return super.getString("fl_field_08");
	}
	
	public void setFl_field_08(String fl_field_08){
		super.put("fl_field_08",fl_field_08);
	}
	
	@Column(name="FL_FIELD_09", nullable=true, length=2000)
	@Size(max=2000, message="deve ter no máximo {max} caracteres")
	public String getFl_field_09() {
		return super.getString("fl_field_09");
	}
	
	public void setFl_field_09(String fl_field_09){
		super.put("fl_field_09",fl_field_09);
	}
	
	@Column(name="FL_FIELD_10", nullable=true, length=2000)
	@Size(max=2000, message="deve ter no máximo {max} caracteres")
	public String getFl_field_10() {
		return super.getString("fl_field_10");
	}
	
	public void setFl_field_10(String fl_field_10){
		super.put("fl_field_10",fl_field_10);
	}
	
	@Column(name="ID_SESSAO", nullable=true, length=50)
	@Size(max=50, message="deve ter no máximo {max} caracteres")
	public String getId_sessao() {
		return super.getString("id_sessao");
	}
	
	public void setId_sessao(String id_sessao){
		super.put("id_sessao",id_sessao);
	}
	
	@Transient
	public Serializable getPK() {
		return getId_prospecto_carrinho();
	}
	
}
