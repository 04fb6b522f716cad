/*
 * Maps the VW_ALUNO_RESP_FINAN view so that every column belongs to the embedded
 * VwAlunoRespFinanId key, and the entity is only a holder for that key. The overrides on getId
 * repeat the column settings that the key's own getters declare for RESP, ALUNO, ANO, PERIODO and
 * ESPECIAL.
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
@Table(name = "VW_ALUNO_RESP_FINAN")
public class VwAlunoRespFinan implements Serializable {
	private static final long serialVersionUID = 1L;
	private VwAlunoRespFinanId id;
	/**
	 * The provider calls this constructor reflectively before it assigns the key.
	 */
	public VwAlunoRespFinan() {
	}

	public VwAlunoRespFinan(VwAlunoRespFinanId id) {
		this.id = id;
	}

	@EmbeddedId
	@AttributeOverrides( {
			@AttributeOverride(name = "resp", column = @Column(name = "RESP", nullable = false, length = 20)),
			@AttributeOverride(name = "aluno", column = @Column(name = "ALUNO", nullable = false, length = 20)),
			@AttributeOverride(name = "ano", column = @Column(name = "ANO", nullable = false, precision = 4, scale = 0)),
			@AttributeOverride(name = "periodo", column = @Column(name = "PERIODO", nullable = false, precision = 2, scale = 0)),
			@AttributeOverride(name = "especial", column = @Column(name = "ESPECIAL", nullable = false, length = 1)) })
	public VwAlunoRespFinanId getId() {
		return this.id;
	}

	public void setId(VwAlunoRespFinanId id) {
		this.id = id;
	}

}
