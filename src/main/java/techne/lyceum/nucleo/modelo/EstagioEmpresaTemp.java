/*
 * Maps LY_ESTAGIO_EMPRESA_TEMP as an entity with no attribute outside its embedded identifier, so
 * every mapped column, key and payload alike, belongs to EstagioEmpresaTempId. Altering any mapped
 * value therefore changes the entity's identity instead of updating that row's payload. EMPRESA,
 * FUNCAO and CARGO are plain columns here, not the many-to-one links EstagioEmpresa uses, and no
 * DATA_PROTOCOLO column is mapped.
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
@Table(name = "LY_ESTAGIO_EMPRESA_TEMP")
public class EstagioEmpresaTemp implements Serializable {

	private static final long serialVersionUID = 1L;
	private EstagioEmpresaTempId id;

	public EstagioEmpresaTemp() {
	}

	/**
	 * Only wraps the given id, with no validation.
	 */
	public EstagioEmpresaTemp(EstagioEmpresaTempId id) {
		this.id = id;
	}

	/**
	 * Each override name must match a property of EstagioEmpresaTempId, or the mapping fails to
	 * apply. Only the first seven columns are non-null. COMP_SEGURO is 100 long here but 40 in
	 * EstagioEmpresa, so copying values between the two tables can exceed the target column.
	 */
	@EmbeddedId
	@AttributeOverrides({
			@AttributeOverride(name = "aluno", column = @Column(name = "ALUNO", nullable = false, length = 20)),
			@AttributeOverride(name = "disciplina", column = @Column(name = "DISCIPLINA", nullable = false, length = 20)),
			@AttributeOverride(name = "turma", column = @Column(name = "TURMA", nullable = false, length = 20)),
			@AttributeOverride(name = "ano", column = @Column(name = "ANO", nullable = false, precision = 4, scale = 0)),
			@AttributeOverride(name = "semestre", column = @Column(name = "SEMESTRE", nullable = false, precision = 2, scale = 0)),
			@AttributeOverride(name = "estagioTrab", column = @Column(name = "ESTAGIO_TRAB", nullable = false, length = 20)),
			@AttributeOverride(name = "chave", column = @Column(name = "CHAVE", nullable = false, precision = 10, scale = 0)),
			@AttributeOverride(name = "empresa", column = @Column(name = "EMPRESA", length = 100)),
			@AttributeOverride(name = "compSeguro", column = @Column(name = "COMP_SEGURO", length = 100)),
			@AttributeOverride(name = "apolice", column = @Column(name = "APOLICE", length = 100)),
			@AttributeOverride(name = "salario", column = @Column(name = "SALARIO", precision = 10)),
			@AttributeOverride(name = "moeda", column = @Column(name = "MOEDA", length = 40)),
			@AttributeOverride(name = "tipoRemuneracao", column = @Column(name = "TIPO_REMUNERACAO", length = 40)),
			@AttributeOverride(name = "extraCurricular", column = @Column(name = "EXTRA_CURRICULAR", length = 1)),
			@AttributeOverride(name = "protocolo", column = @Column(name = "PROTOCOLO", precision = 10, scale = 0)),
			@AttributeOverride(name = "supervisor", column = @Column(name = "SUPERVISOR", length = 100)),
			@AttributeOverride(name = "funcao", column = @Column(name = "FUNCAO", length = 20)),
			@AttributeOverride(name = "cargo", column = @Column(name = "CARGO", length = 20)),
			@AttributeOverride(name = "email", column = @Column(name = "EMAIL", length = 100)),
			@AttributeOverride(name = "cargaHoraria", column = @Column(name = "CARGA_HORARIA", precision = 10)) })
	public EstagioEmpresaTempId getId() {
		return this.id;
	}

	public void setId(EstagioEmpresaTempId id) {
		this.id = id;
	}

}
