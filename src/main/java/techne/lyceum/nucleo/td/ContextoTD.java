/*
 * Holds per-student state for an enrolment flow: the student, enrolment date, debt and delinquency
 * flags, a delinquency message and progress markers such as whether progression was already
 * validated or a request already made. Flags are primitive booleans, and most setters accept a
 * Boolean that bool turns into false when null, so the object never holds an unknown flag state.
 */
package techne.lyceum.nucleo.td;

import java.io.Serializable;
import java.util.Date;

public class ContextoTD implements Serializable{
	private static final long serialVersionUID = 1L;


	private boolean priorSemOpcao;
	
	private boolean matrAceita;
	
	private boolean exibirContratoSemestralmente;
	
	private boolean imprimeContrato;
	
	private boolean jaValidouProgressao;
	
	private boolean jaGerouSolic;
	
	private boolean progrediu;

	private String aluno;
	
	private Date dtMatricula;
	
	private boolean contratoAceito;
	
	private boolean inadimplente;
	
	private String msgInadimplente;
	
	private boolean alunoTemDivida;
	
	private boolean alunoEhRegular;
	
	//Variáveis auxiliares de controle
	private boolean aceite;

	public String getAluno() {
		return aluno;
	}

	public void setAluno(String aluno) {
		this.aluno = aluno;
	}

	public Date getDtMatricula() {
		return dtMatricula;
	}

	public void setDtMatricula(Date dtMatricula) {
		this.dtMatricula = dtMatricula;
	}

	public boolean getInadimplente(){
		return inadimplente;
	}

	/**
	 * Takes a Boolean and stores it through bool, so passing null clears the flag to false.
	 */
	public void setInadimplente(Boolean inadimplente) {
		this.inadimplente = bool(inadimplente);
	}

	/**
	 * The message is stored apart from the flag; setting one does not change the other.
	 */
	public String getMsgInadimplente() {
		return msgInadimplente; 
	}

	public void setMsgInadimplente(String msgInadimplente) {
		this.msgInadimplente = msgInadimplente;
	}

	public boolean getJaValidouProgressao() {
		return jaValidouProgressao;
	}

	public void setJaValidouProgressao(Boolean jaValidouProgressao) {
		this.jaValidouProgressao = bool(jaValidouProgressao);
	}

	public boolean isAlunoTemDivida() {
		return alunoTemDivida;
	}

	public void setAlunoTemDivida(Boolean alunoTemDivida) {
		this.alunoTemDivida = bool(alunoTemDivida);
	}

	public boolean getMatrAceita() {
		return matrAceita;
	}
	
	/**
	 * Unlike the other flag setters this takes a primitive, so a null Boolean passed here throws
	 * NullPointerException on unboxing.
	 */
	public void setMatrAceita(boolean matrAceita) {
		this.matrAceita = matrAceita;
	}

	public boolean getAlunoEhRegular() {
		return alunoEhRegular;
	}

	public void setAlunoEhRegular(Boolean alunoEhRegular) {
		this.alunoEhRegular = bool(alunoEhRegular);
	}
	
	
	public boolean getJaGerouSolic() {
		return jaGerouSolic;
	}

	public void setJaGerouSolic(Boolean jaGerouSolic) {
		this.jaGerouSolic = bool(jaGerouSolic);
	}

	/**
	 * Maps null to false and otherwise unboxes, for example null gives false and Boolean.TRUE
	 * gives true.
	 */
	private boolean bool(Boolean b) {
		if(b == null) {
			return false;
		} else {
			return b;
		}
		
	}
}
