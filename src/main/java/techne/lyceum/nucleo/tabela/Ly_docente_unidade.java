/*
 * Maps a row of LY_DOCENTE_UNIDADE keyed by FACULDADE, DEPTO and NUM_FUNC through the
 * Ly_docente_unidadeId id class, so one num_func can have one row per FACULDADE and DEPTO pair.
 * Besides the required one-character ATIVO column, the other columns (CLASSIFICACAO, CARGO,
 * SINDICATO, CHEFE and two FL_FIELD text columns of up to 2000 characters) are optional. All
 * values live in the inherited Entidade store under lowercase keys, and getPK assembles the id
 * class from the three key getters.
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
@IdClass(Ly_docente_unidadeId.class)
@Table(name="LY_DOCENTE_UNIDADE")
public class Ly_docente_unidade extends Entidade implements Serializable {
	private static final long serialVersionUID = 1L;

	@Id 
	@Column(name="FACULDADE", nullable=false, length=20)
	@NotNull
	@Size(max=20, message="deve ter no máximo {max} caracteres")
	public String getFaculdade() {
		return super.getString("faculdade");
	}
		
	public void setFaculdade(String faculdade) {
		super.put("faculdade", faculdade);
	}
	
	@Id 
	@Column(name="DEPTO", nullable=false, length=20)
	@NotNull
	@Size(max=20, message="deve ter no máximo {max} caracteres")
	public String getDepto() {
		return super.getString("depto");
	}
		
	public void setDepto(String depto) {
		super.put("depto", depto);
	}
	
	@Id 
	@Column(name="NUM_FUNC", nullable=false, precision=15, scale=0)
	@NotNull
	@Digits(integer=15, fraction=0)
	public Long getNum_func() {
		return super.getLong("num_func");
	}
		
	public void setNum_func(Long num_func) {
		super.put("num_func", num_func);
	}
	
	@Column(name="ATIVO", nullable=false, length=1)
	@NotNull
	@Size(max=1, message="deve ter no máximo {max} caracteres")
	public String getAtivo() {
		return super.getString("ativo");
	}
		
	public void setAtivo(String ativo) {
		super.put("ativo", ativo);
	}
	
	@Column(name="CLASSIFICACAO", length=40)
	@Size(max=40, message="deve ter no máximo {max} caracteres")
	public String getClassificacao() {
		return super.getString("classificacao");
	}
		
	public void setClassificacao(String classificacao) {
		super.put("classificacao", classificacao);
	}
	
	@Column(name="CARGO", length=20)
	@Size(max=20, message="deve ter no máximo {max} caracteres")
	public String getCargo() {
		return super.getString("cargo");
	}
		
	public void setCargo(String cargo) {
		super.put("cargo", cargo);
	}
	
	@Column(name="SINDICATO", length=40)
	@Size(max=40, message="deve ter no máximo {max} caracteres")
	public String getSindicato() {
		return super.getString("sindicato");
	}
		
	public void setSindicato(String sindicato) {
		super.put("sindicato", sindicato);
	}
	
	/**
	 * Same one-character limit as ATIVO but nullable, so a row may leave it unset.
	 */
	@Column(name="CHEFE", length=1)
	@Size(max=1, message="deve ter no máximo {max} caracteres")
	public String getChefe() {
		return super.getString("chefe");
	}
		
	public void setChefe(String chefe) {
		super.put("chefe", chefe);
	}
	
	@Column(name="FL_FIELD_01", length=2000)
	@Size(max=2000, message="deve ter no máximo {max} caracteres")
	public String getFl_field_01() {
		return super.getString("fl_field_01");
	}
		
	public void setFl_field_01(String fl_field_01) {
		super.put("fl_field_01", fl_field_01);
	}
	
	@Column(name="FL_FIELD_02", length=2000)
	@Size(max=2000, message="deve ter no máximo {max} caracteres")
	public String getFl_field_02() {
		return super.getString("fl_field_02");
	}
		
	public void setFl_field_02(String fl_field_02) {
		super.put("fl_field_02", fl_field_02);
	}
	
	@Transient
	public Serializable getPK() {
		Ly_docente_unidadeId pk = new Ly_docente_unidadeId();
		pk.setFaculdade(getFaculdade());
		pk.setDepto(getDepto());
		pk.setNum_func(getNum_func());
		return pk;
	}
}
