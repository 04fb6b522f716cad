/*
 * Records a student's acceptance of an authorization: student code, whether it was accepted, when,
 * and an optional linked image record. It is a serializable bean built empty, from student and
 * date, or from all values.
 */
package techne.lyceum.nucleo.td;

import java.io.Serializable;
import java.util.Date;

import techne.lyceum.nucleo.modelo.AutorizacaoAlunoId;

/**
 * Boolean and Date fields stay null until set, so callers must null-check before unboxing or
 * formatting.
 */
public class AutorizacaoAlunoTD implements Serializable {
	
	private String codAluno;
	private Boolean autorizacaoAceita;
	private Date dataAceite;
	/**
	 * Holds the image side of a two-way link; the image record's back reference is set separately.
	 */
	private AutorizacaoAlunoImagemTD autorizacaoAlunoImagem;
	
	public AutorizacaoAlunoTD() {
	}
	
	/**
	 * Leaves the accepted flag and the image link null.
	 */
	public AutorizacaoAlunoTD(AutorizacaoAlunoId id, String codAluno, Date dataAceite) {
		this.codAluno = codAluno;
		this.dataAceite = dataAceite;
	}
	
	/**
	 * Stores the image reference as given without setting its back link to this record.
	 */
	public AutorizacaoAlunoTD(AutorizacaoAlunoId id, String codAluno, Boolean autorizacaoAceita, Date dataAceite, AutorizacaoAlunoImagemTD autorizacaoAlunoImagem) {
		this.codAluno = codAluno;
		this.autorizacaoAceita = autorizacaoAceita;
		this.dataAceite = dataAceite;
		this.autorizacaoAlunoImagem = autorizacaoAlunoImagem;
	}

	public String getCodAluno() {
		return this.codAluno;
	}
	
	public void setCodAluno(String codAluno) {
		this.codAluno = codAluno;
	}
	public Boolean getAutorizacaoAceita() {
		return this.autorizacaoAceita;
	}
	
	public void setAutorizacaoAceita(Boolean autorizacaoAceita) {
		this.autorizacaoAceita = autorizacaoAceita;
	}
	
	/**
	 * Date is mutable and returned by reference, so changing it changes this record too.
	 */
	public Date getDataAceite() {
		return this.dataAceite;
	}
	
	public void setDataAceite(Date dataAceite) {
		this.dataAceite = dataAceite;
	}
	
	/**
	 * Accessor names end in Img, so bean-style tools see the property as autorizacaoAlunoImg, not
	 * autorizacaoAlunoImagem.
	 */
	public AutorizacaoAlunoImagemTD getAutorizacaoAlunoImg() {
		return this.autorizacaoAlunoImagem;
	}
	
	public void setAutorizacaoAlunoImg(AutorizacaoAlunoImagemTD autorizacaoAlunoImagem) {
		this.autorizacaoAlunoImagem = autorizacaoAlunoImagem;
	}
	

}
