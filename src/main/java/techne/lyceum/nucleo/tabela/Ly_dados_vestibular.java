/*
 * Maps one row of table LY_DADOS_VESTIBULAR to a JPA entity keyed by three columns, ALUNO, ANO and
 * SEMESTRE. Like the other Entidade subclasses, its setters store values with super.put under
 * lowercase keys, and its getters read those keys back through typed accessors. The @IdClass ties
 * these three @Id getters to Ly_dados_vestibularId, whose properties have the same names and
 * types. getPK copies the current key values into a new instance of that class.
 */
package techne.lyceum.nucleo.tabela;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.RoundingMode;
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
@IdClass(Ly_dados_vestibularId.class)
@Table(name = "LY_DADOS_VESTIBULAR")
public class Ly_dados_vestibular extends Entidade implements Serializable {
	private static final long serialVersionUID = 1L;
	
	
	@Id
	@Column(name = "ALUNO", nullable = false, length = 20)
	@NotNull
	@Size(max = 20, message = "deve ter no m\u00e1ximo {max} caracteres")
	public String getAluno() {
		return super.getString("aluno");
	}
	public void setAluno(String aluno) {
		super.put("aluno", aluno);
	}
	
	@Id
	@Column(name = "ANO", nullable = false, precision = 4, scale = 0)
	@NotNull
	@Digits(integer = 4, fraction = 0)
	public Short getAno() {
		return super.getShort("ano");
	}
	public void setAno(Short ano) {
		super.put("ano", ano);
	}
	
	@Id
	@Column(name = "SEMESTRE", nullable = false, precision = 2, scale = 0)
	@NotNull
	@Digits(integer = 2, fraction = 0)
	public Byte getSemestre() {
		return super.getByte("semestre");
	}
	public void setSemestre(Byte semestre) {
		super.put("semestre", semestre);
	}
	
	@Column(name = "OUTRA_FACULDADE", nullable = false, length = 20)
	@NotNull
	@Size(max = 20, message = "deve ter no m\u00e1ximo {max} caracteres")
	public String getOutra_faculdade() {
		return super.getString("outra_faculdade");
	}
	public void setOutra_faculdade(String outra_faculdade) {
		super.put("outra_faculdade", outra_faculdade);
	}
	
	@Column(name = "CURSO", length = 20)
	@Size(max = 20, message = "deve ter no m\u00e1ximo {max} caracteres")
	public String getCurso() {
		return super.getString("curso");
	}
	public void setCurso(String curso) {
		super.put("curso", curso);
	}
	
	@Column(name = "TIPO_VESTIBULAR", nullable = false, length = 15)
	@NotNull
	@Size(max = 15, message = "deve ter no m\u00e1ximo {max} caracteres")
	public String getTipo_vestibular() {
		return super.getString("tipo_vestibular");
	}
	public void setTipo_vestibular(String tipo_vestibular) {
		super.put("tipo_vestibular", tipo_vestibular);
	}
	
	@Column(name = "OPCAO", precision = 3, scale = 0)
	@Digits(integer = 3, fraction = 0)
	public Short getOpcao() {
		return super.getShort("opcao");
	}
	public void setOpcao(Short opcao) {
		super.put("opcao", opcao);
	}
	
	@Column(name = "CLASSIFICACAO", nullable = false, precision = 10, scale = 0)
	@NotNull
	@Digits(integer = 10, fraction = 0)
	public Long getClassificacao() {
		return super.getLong("classificacao");
	}
	public void setClassificacao(Long classificacao) {
		super.put("classificacao", classificacao);
	}
	
	@Column(name = "PONTOS", nullable = false, precision = 10, scale = 2)
	@NotNull
	@Digits(integer = 10, fraction = 2)
	public BigDecimal getPontos() {
		return super.getBigDecimal("pontos");
	}
	public void setPontos(BigDecimal pontos) {
		// The setter rounds to two decimal places with HALF_UP before storing, so 7.125 becomes
		// 7.13 and 7.1 becomes 7.10. As a result, the fraction part of @Digits always passes for
		// values set through this method. A null value is stored as null and is not rounded.
		super.put("pontos", pontos == null ? null : pontos.setScale(2, RoundingMode.HALF_UP));
	}
	
	@Column(name = "CLASSIF_CURSO", nullable = false, precision = 10, scale = 0)
	@NotNull
	@Digits(integer = 10, fraction = 0)
	public Long getClassif_curso() {
		return super.getLong("classif_curso");
	}
	public void setClassif_curso(Long classif_curso) {
		super.put("classif_curso", classif_curso);
	}
	
	@Column(name = "DTVEST", length = 23)
	public Date getDtvest() {
		return super.getDate("dtvest");
	}
	public void setDtvest(Date dtvest) {
		super.put("dtvest", dtvest);
	}
	
	@Column(name = "CLASSIF_CONCURSO", precision = 10, scale = 0)
	@Digits(integer = 10, fraction = 0)
	public Long getClassif_concurso() {
		return super.getLong("classif_concurso");
	}
	public void setClassif_concurso(Long classif_concurso) {
		super.put("classif_concurso", classif_concurso);
	}
	
	@Transient
	public Serializable getPK() {
		// getPK builds a new key object on every call from the getter values at that moment, so
		// later setter calls do not change a key that was already returned.
		Ly_dados_vestibularId pk = new Ly_dados_vestibularId();
		pk.setAluno(this.getAluno());
		pk.setAno(this.getAno());
		pk.setSemestre(this.getSemestre());
		return pk;
	}
}
