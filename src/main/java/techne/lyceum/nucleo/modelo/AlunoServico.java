/*
 * Maps a LY_ALUNO_SERVICO row keyed by the AlunoServicoId pair SERVICO and GRUPO, with an optional
 * unit cost. Both many-to-one references lie over the key columns and are read-only, so the row's
 * links are set through the id and the references only serve reading. The annotations on the
 * getters give property access.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;
import java.math.BigDecimal;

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
@Table(name = "LY_ALUNO_SERVICO")
public class AlunoServico implements Serializable {

	private static final long serialVersionUID = 1L;
	private AlunoServicoId id;
	private ServicoSecretaria servicoSecretaria;
	private GrupoAluno grupoAluno;
	private BigDecimal custoUnitario;

	public AlunoServico() {
	}

	/**
	 * Leaves custoUnitario null, which the column allows because it is not declared
	 * nullable=false.
	 */
	public AlunoServico(AlunoServicoId id, ServicoSecretaria servicoSecretaria,
			GrupoAluno grupoAluno) {
		this.id = id;
		this.servicoSecretaria = servicoSecretaria;
		this.grupoAluno = grupoAluno;
	}

	public AlunoServico(AlunoServicoId id, ServicoSecretaria servicoSecretaria,
			GrupoAluno grupoAluno, BigDecimal custoUnitario) {
		this.id = id;
		this.servicoSecretaria = servicoSecretaria;
		this.grupoAluno = grupoAluno;
		this.custoUnitario = custoUnitario;
	}

	@EmbeddedId
	@AttributeOverrides( {
			@AttributeOverride(name = "servico", column = @Column(name = "SERVICO", nullable = false, length = 20)),
			@AttributeOverride(name = "grupo", column = @Column(name = "GRUPO", nullable = false, length = 20)) })
	public AlunoServicoId getId() {
		return this.id;
	}

	public void setId(AlunoServicoId id) {
		this.id = id;
	}

	/**
	 * Reuses SERVICO from the id with insertable=false and updatable=false, so
	 * setServicoSecretaria does not change the stored key.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "SERVICO", nullable = false, insertable = false, updatable = false)
	public ServicoSecretaria getServicoSecretaria() {
		return this.servicoSecretaria;
	}

	public void setServicoSecretaria(ServicoSecretaria servicoSecretaria) {
		this.servicoSecretaria = servicoSecretaria;
	}

	/**
	 * GRUPO works the same way: the id supplies the stored value, and setGrupoAluno only swaps the
	 * in-memory reference.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "GRUPO", nullable = false, insertable = false, updatable = false)
	public GrupoAluno getGrupoAluno() {
		return this.grupoAluno;
	}

	public void setGrupoAluno(GrupoAluno grupoAluno) {
		this.grupoAluno = grupoAluno;
	}

	/**
	 * Precision 14 with scale 6 allows at most 8 digits before the point and 6 after, for example
	 * 12345678.123456.
	 */
	@Column(name = "CUSTO_UNITARIO", precision = 14, scale = 6)
	public BigDecimal getCustoUnitario() {
		return this.custoUnitario;
	}

	public void setCustoUnitario(BigDecimal custoUnitario) {
		this.custoUnitario = custoUnitario;
	}

}
