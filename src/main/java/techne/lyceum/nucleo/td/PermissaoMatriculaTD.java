/*
 * Groups the flags that steer how an enrolment proceeds: whether a regular student is blocked,
 * whether the enrolment was already accepted, acceptance itself, prioritisation without option and
 * whether the contract is shown each semester, plus a label for the enrolment type.
 */
package techne.lyceum.nucleo.td;

public class PermissaoMatriculaTD {

    /**
     * Primitive booleans, so every flag starts false and can never be null.
     */
    private boolean alunoRegularBloqueado;
    
    private boolean matriculaJaAceita;
    private boolean aceite;
    private boolean priorizacaoSemOpcao;
    private String tipoMatricula;
    private boolean deveExibirContratoSemestralmente;
    
    public PermissaoMatriculaTD() {
        // Only field given a default; setTipoMatricula can still replace it with any value, null
        // included.
        this.tipoMatricula = "Matrícula";
    }
    
    /**
     * Uses the get prefix while later flags use is; JavaBeans accepts both for a primitive
     * boolean.
     */
    public boolean getAlunoRegularBloqueado() {
        return alunoRegularBloqueado;
    }
    
    public void setAlunoRegularBloqueado(boolean bloqueiaAlunoRegular) {
        this.alunoRegularBloqueado = bloqueiaAlunoRegular;
    }
    
    public boolean getMatriculaJaAceita() {
        return matriculaJaAceita;
    }
    
    public void setMatriculaJaAceita(boolean matriculaJaAceita) {
        this.matriculaJaAceita = matriculaJaAceita;
    }
    
    public boolean isAceite() {
        return aceite;
    }
    
    public void setAceite(boolean aceite) {
        this.aceite = aceite;
    }

    public boolean isPriorizacaoSemOpcao() {
        return priorizacaoSemOpcao;
    }

    public void setPriorizacaoSemOpcao(boolean priorizacaoSemOpcao) {
        this.priorizacaoSemOpcao = priorizacaoSemOpcao;
    }

	public String getTipoMatricula() {
		return tipoMatricula;
	}

	public void setTipoMatricula(String tipoMatricula) {
		this.tipoMatricula = tipoMatricula;
	}

	public boolean isDeveExibirContratoSemestralmente() {
	
		return deveExibirContratoSemestralmente;
	}

	public void setDeveExibirContratoSemestralmente(boolean deveExibirContratoSemestralmente) {
	
		this.deveExibirContratoSemestralmente = deveExibirContratoSemestralmente;
	}
    
    

}
