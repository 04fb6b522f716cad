/*
 * Mutable holder of one student's diploma record: dates as java.util.Date, the oficio number as
 * BigDecimal, and every other field as text. All fields start null, and no setter checks its
 * value.
 */
package techne.lyceum.nucleo.ep.td;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Dados do diploma do aluno trocados com o EP de dados de diploma.
 */
public class DiplomaTD {

	private String aluno;
	private String diploma_faculdade;
	/**
	 * The three dates are stored and returned as the same Date objects the caller passes, not
	 * copies, so changing such a Date after setDt_diploma also changes what this TD returns.
	 */
	private Date dt_diploma;
	private Date dt_oficio;
	private Date dt_registro;
	/**
	 * folhas, livro and registro are String, so values with leading zeros such as 007 keep them.
	 */
	private String folhas;
	private String livro;
	private String nome_diploma;
	private String nome_reitor;
	/**
	 * num_oficio is numeric, unlike processo and registro, which stay as text.
	 */
	private BigDecimal num_oficio;
	private String processo;
	private String registro;

	public String getAluno() {
		return aluno;
	}

	public void setAluno(String aluno) {
		this.aluno = aluno;
	}

	public String getDiploma_faculdade() {
		return diploma_faculdade;
	}

	public void setDiploma_faculdade(String diploma_faculdade) {
		this.diploma_faculdade = diploma_faculdade;
	}

	public Date getDt_diploma() {
		return dt_diploma;
	}

	public void setDt_diploma(Date dt_diploma) {
		this.dt_diploma = dt_diploma;
	}

	public Date getDt_oficio() {
		return dt_oficio;
	}

	public void setDt_oficio(Date dt_oficio) {
		this.dt_oficio = dt_oficio;
	}

	public Date getDt_registro() {
		return dt_registro;
	}

	public void setDt_registro(Date dt_registro) {
		this.dt_registro = dt_registro;
	}

	public String getFolhas() {
		return folhas;
	}

	public void setFolhas(String folhas) {
		this.folhas = folhas;
	}

	public String getLivro() {
		return livro;
	}

	public void setLivro(String livro) {
		this.livro = livro;
	}

	public String getNome_diploma() {
		return nome_diploma;
	}

	public void setNome_diploma(String nome_diploma) {
		this.nome_diploma = nome_diploma;
	}

	public String getNome_reitor() {
		return nome_reitor;
	}

	public void setNome_reitor(String nome_reitor) {
		this.nome_reitor = nome_reitor;
	}

	public BigDecimal getNum_oficio() {
		return num_oficio;
	}

	public void setNum_oficio(BigDecimal num_oficio) {
		this.num_oficio = num_oficio;
	}

	public String getProcesso() {
		return processo;
	}

	public void setProcesso(String processo) {
		this.processo = processo;
	}

	public String getRegistro() {
		return registro;
	}

	public void setRegistro(String registro) {
		this.registro = registro;
	}

}
