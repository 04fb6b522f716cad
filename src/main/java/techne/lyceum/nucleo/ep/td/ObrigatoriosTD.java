/*
 * Holds six independent required-field flags, each read and written through its own plain accessor
 * pair. All of them are primitive booleans, so a freshly built object reports every field as not
 * required until a setter turns it on. No method here combines the flags or checks them against
 * each other.
 */
package techne.lyceum.nucleo.ep.td;

public class ObrigatoriosTD {
    /**
     * Primitive boolean, not Boolean, so there is no null state: "never set" and "set to false"
     * look the same to callers.
     */
    private boolean sexoObrigatorio;
    private boolean estadoCivilObrigatorio;
    private boolean rgObrigatorio;
    private boolean certidaoObrigatoria;
    private boolean dataNascimentoObrigatoria;
    private boolean emailObrigatorio;

    public ObrigatoriosTD() {
    }

    public boolean isSexoObrigatorio() {
        return sexoObrigatorio;
    }

    public void setSexoObrigatorio(boolean sexoObrigatorio) {
        this.sexoObrigatorio = sexoObrigatorio;
    }

    public boolean isEstadoCivilObrigatorio() {
        return estadoCivilObrigatorio;
    }

    public void setEstadoCivilObrigatorio(boolean estadoCivilObrigatorio) {
        this.estadoCivilObrigatorio = estadoCivilObrigatorio;
    }

    public boolean isRgObrigatorio() {
        return rgObrigatorio;
    }

    public void setRgObrigatorio(boolean rgObrigatorio) {
        this.rgObrigatorio = rgObrigatorio;
    }

    public boolean isCertidaoObrigatoria() {
        return certidaoObrigatoria;
    }

    public void setCertidaoObrigatoria(boolean certidaoObrigatoria) {
        this.certidaoObrigatoria = certidaoObrigatoria;
    }

    public boolean isDataNascimentoObrigatoria() {
        return dataNascimentoObrigatoria;
    }

    public void setDataNascimentoObrigatoria(boolean dataNascimentoObrigatoria) {
        this.dataNascimentoObrigatoria = dataNascimentoObrigatoria;
    }

    public boolean isEmailObrigatorio() {
		return emailObrigatorio;
	}

	public void setEmailObrigatorio(boolean emailObrigatorio) {
		this.emailObrigatorio = emailObrigatorio;
	}

}
