/*
 * Maps the VW_BOLETOS_VALORES view with an embedded VwBoletosValoresId that carries every column,
 * so each row is identified by the full set of its values. The entity stores only that key and
 * exposes it through getId and setId, which the provider uses under property access.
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
@Table(name = "VW_BOLETOS_VALORES")
public class VwBoletosValores implements Serializable {
	private static final long serialVersionUID = 1L;
	private VwBoletosValoresId id;

	/**
	 * The provider calls this no-argument constructor before it calls setId.
	 */
	public VwBoletosValores() {
	}

	public VwBoletosValores(VwBoletosValoresId id) {
		this.id = id;
	}

	@EmbeddedId
	@AttributeOverrides( {
			@AttributeOverride(name = "boleto", column = @Column(name = "BOLETO", precision = 10, scale = 0)),
			@AttributeOverride(name = "cobranca", column = @Column(name = "COBRANCA", nullable = false, precision = 10, scale = 0)),
			@AttributeOverride(name = "valor", column = @Column(name = "VALOR", precision = 10)),
			@AttributeOverride(name = "aluno", column = @Column(name = "ALUNO", nullable = false, length = 20)),
			@AttributeOverride(name = "resp", column = @Column(name = "RESP", nullable = false, length = 20)),
			@AttributeOverride(name = "dataDeVencimento", column = @Column(name = "DATA_DE_VENCIMENTO", nullable = false, length = 23)),
			@AttributeOverride(name = "dataDeFaturamento", column = @Column(name = "DATA_DE_FATURAMENTO", length = 23)),
			@AttributeOverride(name = "descricao", column = @Column(name = "DESCRICAO", length = 100)),
			@AttributeOverride(name = "mes", column = @Column(name = "MES", nullable = false, precision = 2, scale = 0)),
			@AttributeOverride(name = "lote", column = @Column(name = "LOTE", precision = 10, scale = 0)) })
	public VwBoletosValoresId getId() {
		return this.id;
	}

	public void setId(VwBoletosValoresId id) {
		this.id = id;
	}

}
