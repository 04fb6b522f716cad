/*
 * Maps LY_CURSO_VEST as an entity whose only mapped property is its embedded key. All of a row's
 * columns, from selection and course codes to vacancies, entry period, fee, dates and description,
 * are therefore read and written through the CursoVestId object. The embedded id acts as the
 * primary key, so changing any of these values amounts to a different row identity rather than an
 * in-place update of the same entity.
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
@Table(name = "LY_CURSO_VEST")
public class CursoVest implements Serializable {

    private static final long serialVersionUID = 1L;
    
    private CursoVestId id;

    public CursoVest() {
    }

    /**
     * Requires a fully built key, because the key is the entity's only state.
     */
    public CursoVest(CursoVestId id) {
        this.id = id;
    }

    /**
     * Gives each key part its column name and size. Only CURSO, TURNO, OFERTA_DE_CURSO and
     * ID_SUB_GRUPO_OFERTA are declared non-null, so the other columns keep the default nullable
     * setting and may hold null in stored rows.
     */
    @EmbeddedId
    @AttributeOverrides({
            // MIN_GRUPO, PERC_AJUSTE_VAGAS and VALOR_INSCRICAO give a precision but no scale, so
            // their scale stays at the JPA default. The code columns are strings of up to 20
            // characters.
            @AttributeOverride(name = "concurso", column = @Column(name = "CONCURSO", length = 20)),
            @AttributeOverride(name = "cursoVest", column = @Column(name = "CURSO_VEST", length = 20)),
            @AttributeOverride(name = "area", column = @Column(name = "AREA", length = 20)),
            @AttributeOverride(name = "curso", column = @Column(name = "CURSO", nullable = false, length = 20)),
            @AttributeOverride(name = "turno", column = @Column(name = "TURNO", nullable = false, length = 20)),
            @AttributeOverride(name = "curriculo", column = @Column(name = "CURRICULO", length = 20)),
            @AttributeOverride(name = "descricao", column = @Column(name = "DESCRICAO", length = 100)),
            @AttributeOverride(name = "vagas", column = @Column(name = "VAGAS", precision = 10, scale = 0)),
            @AttributeOverride(name = "minGrupo", column = @Column(name = "MIN_GRUPO", precision = 3)),
            @AttributeOverride(name = "percAjusteVagas", column = @Column(name = "PERC_AJUSTE_VAGAS", precision = 5)),
            @AttributeOverride(name = "tipoProcSeletivo", column = @Column(name = "TIPO_PROC_SELETIVO", length = 40)),
            @AttributeOverride(name = "tipooferta", column = @Column(name = "TIPOOFERTA", length = 40)),
            @AttributeOverride(name = "ultimaChamada", column = @Column(name = "ULTIMA_CHAMADA", precision = 3, scale = 0)),
            @AttributeOverride(name = "serie", column = @Column(name = "SERIE", precision = 3, scale = 0)),
            @AttributeOverride(name = "vagasRemanesc", column = @Column(name = "VAGAS_REMANESC", precision = 3, scale = 0)),
            @AttributeOverride(name = "unidadeFisica", column = @Column(name = "UNIDADE_FISICA", length = 20)),
            @AttributeOverride(name = "perIngresso", column = @Column(name = "PER_INGRESSO", precision = 2, scale = 0)),
            @AttributeOverride(name = "anoIngresso", column = @Column(name = "ANO_INGRESSO", precision = 4, scale = 0)),
            @AttributeOverride(name = "valorInscricao", column = @Column(name = "VALOR_INSCRICAO", precision = 10)),
            @AttributeOverride(name = "faculdadeConveniada", column = @Column(name = "FACULDADE_CONVENIADA", length = 20)),
            @AttributeOverride(name = "ofertaDeCurso", column = @Column(name = "OFERTA_DE_CURSO", nullable = false, precision = 10, scale = 0)),
            @AttributeOverride(name = "idSubGrupoOferta", column = @Column(name = "ID_SUB_GRUPO_OFERTA", nullable = false, precision = 10, scale = 0)),
            @AttributeOverride(name = "dtini", column = @Column(name = "DTINI", length = 23)),
            @AttributeOverride(name = "dtfim", column = @Column(name = "DTFIM", length = 23)),
            @AttributeOverride(name = "descricaoAbrev", column = @Column(name = "DESCRICAO_ABREV", length = 100)) })
    public CursoVestId getId() {
        return this.id;
    }

    /**
     * JPA does not allow the primary key of a managed entity to change. Replacing the key on an
     * instance the persistence context already manages therefore changes its identity, and a new
     * instance is needed to represent a different row.
     */
    public void setId(CursoVestId id) {
        this.id = id;
    }
}
