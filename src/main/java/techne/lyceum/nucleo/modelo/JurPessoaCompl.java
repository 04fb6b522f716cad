/*
 * Maps LY_JUR_PESSOA_COMPL, a one-to-one extension of a Pessoa that shares its primary key: the
 * PESSOA column is both this row's id and the link. No constructor sets the id. Hibernate's
 * foreign generator copies it from the associated pessoa at persist time, so pessoa must be set
 * before saving. Every other field uses a wrapper type, so a null stands for an empty column
 * rather than zero. Mapping annotations sit on getters, so the provider uses property access.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.OneToOne;
import javax.persistence.PrimaryKeyJoinColumn;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

import org.hibernate.annotations.GenericGenerator;
import org.hibernate.annotations.Parameter;

@Entity
@Table(name = "LY_JUR_PESSOA_COMPL")
public class JurPessoaCompl implements Serializable {

	private static final long serialVersionUID = 1L;
	/**
	 * Holds the shared key value. It stays 0 on a new instance until the foreign generator fills
	 * it when the entity is persisted.
	 */
	private long codigoPessoa;
	private Pessoa pessoa;
	/**
	 * This field and those after it use wrapper types instead of primitives, so each column can
	 * hold SQL NULL, which a primitive cannot represent.
	 */
	private Character alfabetizado;
	private Short depMenores;
	private Short depMaiores;
	private Short qtPesDepCad;
	private Character depInvalidos;
	private Character empFixo;
	private String escolaridade;
	private String cursoProf;
	private Date dtConclusao;
	private String municipioCurso;
	private Character qtAnalFamilia;
	private BigDecimal renda;
	private Character qtSalarios;
	private BigDecimal rendaTotalFam;
	private String outraFonRenda;
	private Character outrasPesTrab;
	private Character menores14Trab;

	public JurPessoaCompl() {
	}

	/**
	 * Builds a record tied to an existing person without copying its key by hand; the generator
	 * supplies the key.
	 */
	public JurPessoaCompl(Pessoa pessoa) {
		this.pessoa = pessoa;
	}

	/**
	 * Sets every column except the key, which still comes from pessoa through the generator when
	 * the entity is persisted.
	 */
	public JurPessoaCompl(Pessoa pessoa, Character alfabetizado, Short depMenores, Short depMaiores, Short qtPesDepCad,
			Character depInvalidos, Character empFixo, String escolaridade, String cursoProf, Date dtConclusao,
			String municipioCurso, Character qtAnalFamilia, BigDecimal renda, Character qtSalarios,
			BigDecimal rendaTotalFam, String outraFonRenda, Character outrasPesTrab, Character menores14Trab) {
		this.pessoa = pessoa;
		this.alfabetizado = alfabetizado;
		this.depMenores = depMenores;
		this.depMaiores = depMaiores;
		this.qtPesDepCad = qtPesDepCad;
		this.depInvalidos = depInvalidos;
		this.empFixo = empFixo;
		this.escolaridade = escolaridade;
		this.cursoProf = cursoProf;
		this.dtConclusao = dtConclusao;
		this.municipioCurso = municipioCurso;
		this.qtAnalFamilia = qtAnalFamilia;
		this.renda = renda;
		this.qtSalarios = qtSalarios;
		this.rendaTotalFam = rendaTotalFam;
		this.outraFonRenda = outraFonRenda;
		this.outrasPesTrab = outrasPesTrab;
		this.menores14Trab = menores14Trab;
	}

	/**
	 * The foreign strategy reads the identifier of the property named in its parameter. Renaming
	 * the pessoa property therefore also requires changing the value "pessoa" in this annotation.
	 */
	@GenericGenerator(name = "generator", strategy = "foreign", parameters = @Parameter(name = "property", value = "pessoa"))
	@Id
	@GeneratedValue(generator = "generator")

	@Column(name = "PESSOA", unique = true, nullable = false, precision = 10, scale = 0)
	public long getCodigoPessoa() {
		return codigoPessoa;
	}

	public void setCodigoPessoa(long codigoPessoa) {
		this.codigoPessoa = codigoPessoa;
	}

	@OneToOne(fetch = FetchType.LAZY)
	@PrimaryKeyJoinColumn
	public Pessoa getPessoa() {
		return this.pessoa;
	}

	public void setPessoa(Pessoa pessoa) {
		this.pessoa = pessoa;
	}

	@Column(name = "ALFABETIZADO", length = 1)
	public Character getAlfabetizado() {
		return this.alfabetizado;
	}

	public void setAlfabetizado(Character alfabetizado) {
		this.alfabetizado = alfabetizado;
	}

	/**
	 * Precision 3 with scale 0 allows at most three digits, which fits within the range of a
	 * short; the two columns after this one use the same limit.
	 */
	@Column(name = "DEP_MENORES", precision = 3, scale = 0)
	public Short getDepMenores() {
		return this.depMenores;
	}

	public void setDepMenores(Short depMenores) {
		this.depMenores = depMenores;
	}

	@Column(name = "DEP_MAIORES", precision = 3, scale = 0)
	public Short getDepMaiores() {
		return this.depMaiores;
	}

	public void setDepMaiores(Short depMaiores) {
		this.depMaiores = depMaiores;
	}

	@Column(name = "QT_PES_DEP_CAD", precision = 3, scale = 0)
	public Short getQtPesDepCad() {
		return this.qtPesDepCad;
	}

	public void setQtPesDepCad(Short qtPesDepCad) {
		this.qtPesDepCad = qtPesDepCad;
	}

	@Column(name = "DEP_INVALIDOS", length = 1)
	public Character getDepInvalidos() {
		return this.depInvalidos;
	}

	public void setDepInvalidos(Character depInvalidos) {
		this.depInvalidos = depInvalidos;
	}

	@Column(name = "EMP_FIXO", length = 1)
	public Character getEmpFixo() {
		return this.empFixo;
	}

	public void setEmpFixo(Character empFixo) {
		this.empFixo = empFixo;
	}

	@Column(name = "ESCOLARIDADE", length = 4)
	public String getEscolaridade() {
		return this.escolaridade;
	}

	public void setEscolaridade(String escolaridade) {
		this.escolaridade = escolaridade;
	}

	@Column(name = "CURSO_PROF", length = 50)
	public String getCursoProf() {
		return this.cursoProf;
	}

	public void setCursoProf(String cursoProf) {
		this.cursoProf = cursoProf;
	}

	/**
	 * TIMESTAMP keeps the time of day as well as the date, so two completion values on the same
	 * day can still differ.
	 */
	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "DT_CONCLUSAO", length = 23)

	public Date getDtConclusao() {
		return this.dtConclusao;
	}

	public void setDtConclusao(Date dtConclusao) {
		this.dtConclusao = dtConclusao;
	}

	@Column(name = "MUNICIPIO_CURSO", length = 20)
	public String getMunicipioCurso() {
		return this.municipioCurso;
	}

	public void setMunicipioCurso(String municipioCurso) {
		this.municipioCurso = municipioCurso;
	}

	@Column(name = "QT_ANAL_FAMILIA", length = 1)
	public Character getQtAnalFamilia() {
		return this.qtAnalFamilia;
	}

	public void setQtAnalFamilia(Character qtAnalFamilia) {
		this.qtAnalFamilia = qtAnalFamilia;
	}

	/**
	 * Precision 10 is given without a scale, so the number of decimal places follows the
	 * provider's default; RENDA_TOTAL_FAM below is declared the same way.
	 */
	@Column(name = "RENDA", precision = 10)
	public BigDecimal getRenda() {
		return this.renda;
	}

	public void setRenda(BigDecimal renda) {
		this.renda = renda;
	}

	@Column(name = "QT_SALARIOS", length = 1)
	public Character getQtSalarios() {
		return this.qtSalarios;
	}

	public void setQtSalarios(Character qtSalarios) {
		this.qtSalarios = qtSalarios;
	}

	@Column(name = "RENDA_TOTAL_FAM", precision = 10)
	public BigDecimal getRendaTotalFam() {
		return this.rendaTotalFam;
	}

	public void setRendaTotalFam(BigDecimal rendaTotalFam) {
		this.rendaTotalFam = rendaTotalFam;
	}

	@Column(name = "OUTRA_FON_RENDA", length = 50)
	public String getOutraFonRenda() {
		return this.outraFonRenda;
	}

	public void setOutraFonRenda(String outraFonRenda) {
		this.outraFonRenda = outraFonRenda;
	}

	@Column(name = "OUTRAS_PES_TRAB", length = 1)
	public Character getOutrasPesTrab() {
		return this.outrasPesTrab;
	}

	public void setOutrasPesTrab(Character outrasPesTrab) {
		this.outrasPesTrab = outrasPesTrab;
	}

	@Column(name = "MENORES_14_TRAB", length = 1)
	public Character getMenores14Trab() {
		return this.menores14Trab;
	}

	public void setMenores14Trab(Character menores14Trab) {
		this.menores14Trab = menores14Trab;
	}

}
