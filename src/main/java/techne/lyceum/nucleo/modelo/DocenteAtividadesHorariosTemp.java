/*
 * Maps LY_DOCENTE_ATIVIDADES_HORARIOS_TEMP, whose rows hold nothing but key columns. Every column,
 * even the nullable COMENTARIO, lives in the embedded id, so an instance is just its filled id.
 * Because the row is its key, any changed value is seen by the persistence layer as a different
 * row rather than an update.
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
@Table(name = "LY_DOCENTE_ATIVIDADES_HORARIOS_TEMP")
public class DocenteAtividadesHorariosTemp implements Serializable {

	private static final long serialVersionUID = 1L;
	private DocenteAtividadesHorariosTempId id;

	public DocenteAtividadesHorariosTemp() {
	}

	public DocenteAtividadesHorariosTemp(DocenteAtividadesHorariosTempId id) {
		this.id = id;
	}

	/**
	 * The overrides repeat the id class's column settings. COMENTARIO is marked nullable even
	 * though it is a key part, so a row's key may carry a null comment.
	 */
	@EmbeddedId
	@AttributeOverrides( {
			@AttributeOverride(name = "ano", column = @Column(name = "ANO", nullable = false, precision = 4, scale = 0)),
			@AttributeOverride(name = "periodo", column = @Column(name = "PERIODO", nullable = false, precision = 2, scale = 0)),
			@AttributeOverride(name = "numFunc", column = @Column(name = "NUM_FUNC", nullable = false, precision = 15, scale = 0)),
			@AttributeOverride(name = "codativDocen", column = @Column(name = "CODATIV_DOCEN", nullable = false, precision = 3, scale = 0)),
			@AttributeOverride(name = "diaSemana", column = @Column(name = "DIA_SEMANA", nullable = false, precision = 1, scale = 0)),
			@AttributeOverride(name = "horaInicio", column = @Column(name = "HORA_INICIO", nullable = false, length = 23)),
			@AttributeOverride(name = "horaFim", column = @Column(name = "HORA_FIM", nullable = false, length = 23)),
			@AttributeOverride(name = "comentario", column = @Column(name = "COMENTARIO", nullable = true)) })
	public DocenteAtividadesHorariosTempId getId() {
		return this.id;
	}

	public void setId(DocenteAtividadesHorariosTempId id) {
		this.id = id;
	}

}
