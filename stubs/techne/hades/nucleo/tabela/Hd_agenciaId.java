// Stand-in for the Hades module class techne.hades.nucleo.tabela.Hd_agenciaId (not served by any registry):
// composite key of HD_AGENCIA.
package techne.hades.nucleo.tabela;

import java.io.Serializable;

import javax.persistence.Embeddable;

@Embeddable
public class Hd_agenciaId implements Serializable {
	private static final long serialVersionUID = 1L;

	private Short banco;
	private String agencia;

	public Hd_agenciaId() {
	}

	public Hd_agenciaId(Short banco, String agencia) {
		this.banco = banco;
		this.agencia = agencia;
	}

	public Short getBanco() { return banco; }
	public void setBanco(Short banco) { this.banco = banco; }
	public String getAgencia() { return agencia; }
	public void setAgencia(String agencia) { this.agencia = agencia; }
}
