/*
 * Maps LY_OPCOES_ACESSO as an entity with no field of its own beyond a composite key: the four
 * one-character restriction columns together form the identity held in OpcoesAcessoId.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;

import javax.persistence.AttributeOverride;
import javax.persistence.AttributeOverrides;
import javax.persistence.Column;
import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.Table;

@Entity
@Table(name = "LY_OPCOES_ACESSO")
public class OpcoesAcesso implements Serializable {

	private static final long serialVersionUID = 1L;
	private OpcoesAcessoId id;

	public OpcoesAcesso() {
	}

	public OpcoesAcesso(OpcoesAcessoId id) {
		this.id = id;
	}

	/**
	 * Because the whole row is the key, changing any of the four values identifies a different row
	 * rather than updating this one. The overrides restate the column names the embeddable already
	 * declares.
	 */
	@EmbeddedId
	@AttributeOverrides( {
			@AttributeOverride(name = "restricaoSimnao", column = @Column(name = "RESTRICAO_SIMNAO", nullable = false, length = 1)),
			@AttributeOverride(name = "restricaoUnidade", column = @Column(name = "RESTRICAO_UNIDADE", nullable = false, length = 1)),
			@AttributeOverride(name = "restricaoCurso", column = @Column(name = "RESTRICAO_CURSO", nullable = false, length = 1)),
			@AttributeOverride(name = "restricaoUnidFis", column = @Column(name = "RESTRICAO_UNID_FIS", nullable = false, length = 1)) })
	public OpcoesAcessoId getId() {
		return this.id;
	}

	public void setId(OpcoesAcessoId id) {
		this.id = id;
	}

}
