/*
 * Maps one row of LY_HISTESTAGIO as a JPA entity whose six @Id properties (aluno, ordem, ano,
 * semestre, disciplina, estagio_trab) form a composite key described by Ly_histestagioId. Every
 * getter reads, and every setter writes, a value in the store inherited from Entidade under the
 * lowercase property name, so a getter returns what the matching setter stored under that key.
 * Bean Validation annotations on the getters restate the column limits. getPK copies the six key
 * values into a new Ly_histestagioId, which compares by value.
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

/**
 * Histórico de Estágio
 */
@Entity
@IdClass(Ly_histestagioId.class)
@Table(name="LY_HISTESTAGIO")
public class Ly_histestagio extends Entidade implements Serializable{

	private static final long serialVersionUID = 1L;

	@Id
    @Column(name="ALUNO", nullable=false, length=20)
	@NotNull
	@Size(max = 20, message = "deve ter no máximo {max} caracteres")	
	public String getAluno() {
		// The key string must be the same one setAluno uses; if they differ, the getter reads a
		// different entry from the one the setter wrote.
		return super.getString("aluno");
	}
	public void setAluno(String aluno) {
		super.put("aluno", aluno);
	}
	@Id
    @Column(name="ORDEM", nullable=false, precision=3, scale=0)
	@NotNull
	@Digits(integer = 3, fraction = 0)	
	public Short getOrdem() {
		return super.getShort("ordem");
	}
	public void setOrdem(Short ordem) {
		super.put("ordem", ordem);
	}
	@Id
    @Column(name="ANO", nullable=false, precision=4, scale=0)
	@NotNull
	@Digits(integer = 4, fraction = 0)	
	public Short getAno() {
		return super.getShort("ano");
	}
	public void setAno(Short ano) {
		super.put("ano", ano);
	}
	@Id
    @Column(name="SEMESTRE", nullable=false, precision=2, scale=0)
	@NotNull
	@Digits(integer = 2, fraction = 0)	
	public Byte getSemestre() {
		return super.getByte("semestre");
	}
	public void setSemestre(Byte semestre) {
		super.put("semestre", semestre);
	}
	@Id
    @Column(name="DISCIPLINA", nullable=false, length=20)
	@NotNull
	@Size(max = 20, message = "deve ter no máximo {max} caracteres")	
	public String getDisciplina() {
		return super.getString("disciplina");
	}
	public void setDisciplina(String disciplina) {
		super.put("disciplina", disciplina);
	}
	@Id
    @Column(name="ESTAGIO_TRAB", nullable=false, length=20)
	@NotNull
	@Size(max = 20, message = "deve ter no máximo {max} caracteres")	
	public String getEstagio_trab() {
		return super.getString("estagio_trab");
	}
	public void setEstagio_trab(String estagio_trab) {
		super.put("estagio_trab", estagio_trab);
	}
    @Column(name="DESCRICAO", length=100)
	@Size(max = 100, message = "deve ter no máximo {max} caracteres")	
	public String getDescricao() {
		return super.getString("descricao");
	}
	public void setDescricao(String descricao) {
		super.put("descricao", descricao);
	}
    @Column(name="DTINI", nullable=false, length=23)
	@NotNull
	public Date getDtini() {
		return super.getDate("dtini");
	}
	public void setDtini(Date dtini) {
		super.put("dtini", dtini);
	}
    @Column(name="DTFIM", length=23)
	public Date getDtfim() {
		return super.getDate("dtfim");
	}
	public void setDtfim(Date dtfim) {
		super.put("dtfim", dtfim);
	}
    @Column(name="NUM_FUNC", precision=15, scale=0)
	@Digits(integer = 15, fraction = 0)	
	public Long getNum_func() {
		return super.getLong("num_func");
	}
	public void setNum_func(Long num_func) {
		super.put("num_func", num_func);
	}
    @Column(name="NUM_FUNC2", precision=15, scale=0)
	@Digits(integer = 15, fraction = 0)	
	public Long getNum_func2() {
		return super.getLong("num_func2");
	}
	public void setNum_func2(Long num_func2) {
		super.put("num_func2", num_func2);
	}
    @Column(name="AREA", length=300)
	@Size(max = 300, message = "deve ter no máximo {max} caracteres")	
	public String getArea() {
		return super.getString("area");
	}
	public void setArea(String area) {
		super.put("area", area);
	}
    @Column(name="TEMA", length=2147483647)
	@Size(max = 2147483647, message = "deve ter no máximo {max} caracteres")	
	public String getTema() {
		return super.getString("tema");
	}
	public void setTema(String tema) {
		super.put("tema", tema);
	}
    @Column(name="OBSERVACAO", length=2147483647)
	@Size(max = 2147483647, message = "deve ter no máximo {max} caracteres")	
	public String getObservacao() {
		return super.getString("observacao");
	}
	public void setObservacao(String observacao) {
		super.put("observacao", observacao);
	}
    @Column(name="CARGA_HORARIA", precision=10, scale=2)
	@Digits(integer = 10, fraction = 2)		
	public BigDecimal getCarga_horaria() {
		return super.getBigDecimal("carga_horaria");
	}
	public void setCarga_horaria(BigDecimal carga_horaria) {
		// Rounds to two decimals with HALF_UP before storing, so 7.125 becomes 7.13, 7.124 becomes
		// 7.12 and 8 becomes 8.00, which keeps the fraction within @Digits; null is stored as null
		// instead of calling setScale on it.
		super.put("carga_horaria", carga_horaria == null ? null : carga_horaria.setScale(2,  RoundingMode.HALF_UP));
	}
	
	@Transient
	public Serializable getPK() {
		// A new key object is built on every call from the current getter values, so changing a
		// key property later does not alter a key that was already returned.
		Ly_histestagioId pk = new Ly_histestagioId();
		pk.setAluno(getAluno());
		pk.setOrdem(getOrdem());
		pk.setAno(getAno());
		pk.setSemestre(getSemestre());
		pk.setDisciplina(getDisciplina());
		pk.setEstagio_trab(getEstagio_trab());
		return pk;
	}
	
}
