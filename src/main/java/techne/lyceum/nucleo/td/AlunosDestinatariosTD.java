/*
 * Carries one recipient entry: the aluno and pessoa codes plus an e-mail address and a name, all
 * held as Strings. The class implements Serializable.
 */
package techne.lyceum.nucleo.td;

import java.io.Serializable;

public class AlunosDestinatariosTD implements Serializable {
	private String aluno;
	private String pessoa;
	private String emailDestinatario;
	private String nomeDestinatario;
	
	public AlunosDestinatariosTD() {
		
	}
	
	/**
	 * The one- and two-argument constructors leave emailDestinatario and nomeDestinatario null, so
	 * callers must set them later through their setters.
	 */
	public AlunosDestinatariosTD(String aluno) {
		this.aluno = aluno;
	}	
	
	public AlunosDestinatariosTD(String aluno, String pessoa) {
		this.aluno = aluno;
		this.pessoa= pessoa;
	}
	
	public String getAluno() {
		return aluno;
	}
	public void setAluno(String aluno) {
		this.aluno = aluno;
	}
	public String getPessoa() {
		return pessoa;
	}
	public void setPessoa(String pessoa) {
		this.pessoa = pessoa;
	}
	public String getEmailDestinatario() {
		return emailDestinatario;
	}
	public void setEmailDestinatario(String emailDestinatario) {
		this.emailDestinatario = emailDestinatario;
	}

	public String getNomeDestinatario() {
		return nomeDestinatario;
	}

	public void setNomeDestinatario(String nomeDestinatario) {
		this.nomeDestinatario = nomeDestinatario;
	}
	

}
