/*
 * Maps a LY_OPCOES_ARRASTO_ALU row that ties an OpcoesArrasto to a DefConjAluno, with the
 * OPCAO_ARRASTO and GRUPO pair as the composite key in OpcoesArrastoAluId. Both many-to-one links
 * reuse the key columns as read-only joins, so the row's values are written only through the id.
 * OpcoesArrasto lists these rows in its lazy opcoesArrastoAlus set.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;

import javax.persistence.AttributeOverride;
import javax.persistence.AttributeOverrides;
import javax.persistence.Column;
import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

@Entity
@Table(name="LY_OPCOES_ARRASTO_ALU")
public class OpcoesArrastoAlu implements Serializable {

	private static final long serialVersionUID = 1L;

	private OpcoesArrastoAluId id;
	private DefConjAluno defConjAluno;
	private OpcoesArrasto opcoesArrasto;

	public OpcoesArrastoAlu () {}

	public OpcoesArrastoAlu (OpcoesArrastoAluId id, DefConjAluno defConjAluno, OpcoesArrasto opcoesArrasto) {
		this.id = id;
		this.defConjAluno = defConjAluno;
		this.opcoesArrasto = opcoesArrasto;
	}

	@EmbeddedId

    @AttributeOverrides( {
        @AttributeOverride(name="opcaoArrasto", column=@Column(name="OPCAO_ARRASTO", nullable=false, precision=10, scale=0) ), 
        @AttributeOverride(name="grupo", column=@Column(name="GRUPO", nullable=false, length=20) ) } )

	public OpcoesArrastoAluId getId() {
		return this.id;
	}

	public void setId(OpcoesArrastoAluId id) {
		this.id = id;
	}

	@ManyToOne(fetch=FetchType.LAZY)

    @JoinColumn(name="GRUPO", nullable=false, insertable=false, updatable=false)

	public DefConjAluno getDefConjAluno() {
		return this.defConjAluno;
	}

	public void setDefConjAluno(DefConjAluno defConjAluno) {
		this.defConjAluno = defConjAluno;
	}

	@ManyToOne(fetch=FetchType.LAZY)

    @JoinColumn(name="OPCAO_ARRASTO", nullable=false, insertable=false, updatable=false)

	public OpcoesArrasto getOpcoesArrasto() {
		return this.opcoesArrasto;
	}

	public void setOpcoesArrasto(OpcoesArrasto opcoesArrasto) {
		this.opcoesArrasto = opcoesArrasto;
	}
}
