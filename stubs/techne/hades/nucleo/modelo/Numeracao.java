// Stand-in for the Hades module class techne.hades.nucleo.modelo.Numeracao (not served by any
// registry): the last number handed out for one numbering key (type, base), table HD_NUMERACAO.
package techne.hades.nucleo.modelo;

import java.io.Serializable;

import javax.persistence.AttributeOverride;
import javax.persistence.AttributeOverrides;
import javax.persistence.Column;
import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.Table;

@Entity
@Table(name = "HD_NUMERACAO")
public class Numeracao implements Serializable {

	private static final long serialVersionUID = 1L;

	private NumeracaoId id;
	private Long lastnum;

	public Numeracao() {
	}

	public Numeracao(NumeracaoId id, Long lastnum) {
		this.id = id;
		this.lastnum = lastnum;
	}

	@EmbeddedId
	@AttributeOverrides( {
		@AttributeOverride(name = "tipo", column = @Column(name = "TIPO", nullable = false, length = 50)),
		@AttributeOverride(name = "base", column = @Column(name = "BASE", nullable = false, length = 20)) })
	public NumeracaoId getId() {
		return this.id;
	}

	public void setId(NumeracaoId id) {
		this.id = id;
	}

	@Column(name = "LASTNUM", nullable = false, precision = 15, scale = 0)
	public Long getLastnum() {
		return this.lastnum;
	}

	public void setLastnum(Long lastnum) {
		this.lastnum = lastnum;
	}
}
