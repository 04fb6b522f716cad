/*
 * Maps one row of LY_HISTESTAGIO_ATVS as a JPA entity keyed by the six key parts of Ly_histestagio
 * plus a chave column, seven @Id properties in all, described by Ly_histestagio_atvsId. Values
 * live in the store inherited from Entidade under lowercase property names; setters write them and
 * getters read them back. getPK copies all seven key values into a new Ly_histestagio_atvsId.
 */
package techne.lyceum.nucleo.tabela;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.IdClass;
import javax.persistence.Table;
import javax.persistence.Transient;
import javax.validation.constraints.Digits;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

import techne.data.Entidade;

/**
 * Atividades de estágio
 */
@Entity
@IdClass(Ly_histestagio_atvsId.class)
@Table(name="LY_HISTESTAGIO_ATVS")
public class Ly_histestagio_atvs extends Entidade implements Serializable{

	private static final long serialVersionUID = 1L;

	@Id
    @Column(name="ALUNO", nullable=false, length=20)
	@NotNull
	@Size(max = 20, message = "deve ter no máximo {max} caracteres")	
	public String getAluno() {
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
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
    @Column(name="CHAVE", nullable=false, precision=10, scale=0)
	@Digits(integer = 10, fraction = 0)	
	public Long getChave() {
		return super.getLong("chave");
	}
	public void setChave(Long chave) {
		super.put("chave", chave);
	}
    @Column(name="DESCRICAO", length=100)
	@Size(max = 100, message = "deve ter no máximo {max} caracteres")	
	public String getDescricao() {
		return super.getString("descricao");
	}
	public void setDescricao(String descricao) {
		super.put("descricao", descricao);
	}
    @Column(name="DTINI", length=23)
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
	
	@Transient
	public Serializable getPK() {
		// A new key is built on each call; a key taken before the insert carries the chave value
		// present at that moment, which need not match the one the database assigns.
		Ly_histestagio_atvsId pk = new Ly_histestagio_atvsId();
		pk.setAluno(getAluno());
		pk.setOrdem(getOrdem());
		pk.setAno(getAno());
		pk.setSemestre(getSemestre());
		pk.setDisciplina(getDisciplina());
		pk.setEstagio_trab(getEstagio_trab());
		pk.setChave(getChave());
		return pk;
	}
	
}
