/*
 * JPA entity for rows of LY_INDICE_ALUNO, whose primary key is the pair ALUNO and INDICE, declared
 * through @IdClass with Ly_indice_alunoId. No field is declared here. Every getter reads, and
 * every setter writes, a value in the store inherited from Entidade, under a lowercase key that
 * both methods of a property share. Because @Id and @Column sit on getters, the persistence
 * provider uses property access and goes through these methods when loading and saving. Bean
 * Validation annotations on the same getters check lengths, digit counts and required columns.
 * getPK packs the two key properties into a fresh Ly_indice_alunoId.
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
@IdClass(Ly_indice_alunoId.class)
@Table(name = "LY_INDICE_ALUNO")
public class Ly_indice_aluno extends Entidade implements Serializable {

	private static final long serialVersionUID = 1L;

	@Id
	@Column(name = "ALUNO", nullable = false, length = 20)
	@NotNull
	@Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getAluno(){
		// The key "aluno" must match the one written in setAluno, otherwise a stored value would
		// not be read back.
		return super.getString("aluno");
	}
	
	public void setAluno(String aluno){
		super.put("aluno", aluno);
	}

	@Id
	@Column(name = "INDICE", nullable = false, length = 20)
	@NotNull
	@Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getIndice(){
		return super.getString("indice");
	}
	
	public void setIndice(String indice){
		super.put("indice", indice);
	}

	/**
	 * VALOR is required even though it is not part of the key, and it is text capped at 20
	 * characters, not a number.
	 */
	@Column(name = "VALOR", nullable = false, length = 20)
	@NotNull
	@Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getValor(){
		return super.getString("valor");
	}
	
	public void setValor(String valor){
		super.put("valor", valor);
	}

	@Column(name = "CLASSIFICACAO", precision = 10, scale = 0)
	@Digits(integer = 10, fraction = 0)
	public Long getClassificacao(){
		return super.getLong("classificacao");
	}
	
	public void setClassificacao(Long classificacao){
		super.put("classificacao", classificacao);
	}

	@Column(name = "CURSO", length = 20)
	@Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getCurso(){
		return super.getString("curso");
	}
	
	public void setCurso(String curso){
		super.put("curso", curso);
	}

	@Column(name = "DESCRICAO", length = 100)
	@Size(max = 100, message = "deve ter no máximo {max} caracteres")
	public String getDescricao(){
		return super.getString("descricao");
	}
	
	public void setDescricao(String descricao){
		super.put("descricao", descricao);
	}

	@Column(name = "DT_DIVULG", length = 23)
	public Date getDt_divulg(){
		return super.getDate("dt_divulg");
	}
	
	public void setDt_divulg(Date dt_divulg){
		super.put("dt_divulg", dt_divulg);
	}

	@Column(name = "ANO", precision = 4, scale = 0)
	@Digits(integer = 4, fraction = 0)
	public Short getAno(){
		return super.getShort("ano");
	}
	
	public void setAno(Short ano){
		super.put("ano", ano);
	}

	@Column(name = "PERIODO", precision = 2, scale = 0)
	@Digits(integer = 2, fraction = 0)
	public Byte getPeriodo(){
		return super.getByte("periodo");
	}
	
	public void setPeriodo(Byte periodo){
		super.put("periodo", periodo);
	}

	@Column(name = "UNIDADE_FIS", length = 20)
	@Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getUnidade_fis(){
		return super.getString("unidade_fis");
	}
	
	public void setUnidade_fis(String unidade_fis){
		super.put("unidade_fis", unidade_fis);
	}

	@Column(name = "FL_FIELD_01", length = 2000)
	@Size(max = 2000, message = "deve ter no máximo {max} caracteres")
	public String getFl_field_01(){
		return super.getString("fl_field_01");
	}
	
	public void setFl_field_01(String fl_field_01){
		super.put("fl_field_01", fl_field_01);
	}

	@Column(name = "FL_FIELD_02", length = 2000)
	@Size(max = 2000, message = "deve ter no máximo {max} caracteres")
	public String getFl_field_02(){
		return super.getString("fl_field_02");
	}
	
	public void setFl_field_02(String fl_field_02){
		super.put("fl_field_02", fl_field_02);
	}

	@Column(name = "FL_FIELD_03", length = 2000)
	@Size(max = 2000, message = "deve ter no máximo {max} caracteres")
	public String getFl_field_03(){
		return super.getString("fl_field_03");
	}
	
	public void setFl_field_03(String fl_field_03){
		super.put("fl_field_03", fl_field_03);
	}

	@Column(name = "FL_FIELD_04", length = 2000)
	@Size(max = 2000, message = "deve ter no máximo {max} caracteres")
	public String getFl_field_04(){
		return super.getString("fl_field_04");
	}
	
	public void setFl_field_04(String fl_field_04){
		super.put("fl_field_04", fl_field_04);
	}

	@Column(name = "FL_FIELD_05", length = 2000)
	@Size(max = 2000, message = "deve ter no máximo {max} caracteres")
	public String getFl_field_05(){
		return super.getString("fl_field_05");
	}
	
	public void setFl_field_05(String fl_field_05){
		super.put("fl_field_05", fl_field_05);
	}

	@Column(name = "FL_FIELD_06", length = 2000)
	@Size(max = 2000, message = "deve ter no máximo {max} caracteres")
	public String getFl_field_06(){
		return super.getString("fl_field_06");
	}
	
	public void setFl_field_06(String fl_field_06){
		super.put("fl_field_06", fl_field_06);
	}

	@Column(name = "FL_FIELD_07", length = 2000)
	@Size(max = 2000, message = "deve ter no máximo {max} caracteres")
	public String getFl_field_07(){
		return super.getString("fl_field_07");
	}
	
	public void setFl_field_07(String fl_field_07){
		super.put("fl_field_07", fl_field_07);
	}

	@Column(name = "FL_FIELD_08", length = 2000)
	@Size(max = 2000, message = "deve ter no máximo {max} caracteres")
	public String getFl_field_08(){
		return super.getString("fl_field_08");
	}
	
	public void setFl_field_08(String fl_field_08){
		super.put("fl_field_08", fl_field_08);
	}

	@Column(name = "FL_FIELD_09", length = 2000)
	@Size(max = 2000, message = "deve ter no máximo {max} caracteres")
	public String getFl_field_09(){
		return super.getString("fl_field_09");
	}
	
	public void setFl_field_09(String fl_field_09){
		super.put("fl_field_09", fl_field_09);
	}

	@Column(name = "FL_FIELD_10", length = 2000)
	@Size(max = 2000, message = "deve ter no máximo {max} caracteres")
	public String getFl_field_10(){
		return super.getString("fl_field_10");
	}
	
	public void setFl_field_10(String fl_field_10){
		super.put("fl_field_10", fl_field_10);
	}

	@Transient
	public Serializable getPK(){
		// A new key object is built on each call. Changing the returned object leaves this entity
		// untouched, and it holds the key values as they were at the moment of the call.
		Ly_indice_alunoId pk = new Ly_indice_alunoId();
		pk.setAluno(getAluno());
		pk.setIndice(getIndice());
		return pk;
	}
}
