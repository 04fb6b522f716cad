/*
 * Maps the LY_CURSO_VEST_TMP table as an entity whose entire primary key is one embedded
 * CursoVestTmpId and which holds no other state. Each row is therefore identified, and all of its
 * data read, through that single key object. The attribute overrides on the getter set the column
 * name, nullability and size for each listed key property, and they take precedence over any
 * column mapping declared in the embeddable itself.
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
@Table(name = "LY_CURSO_VEST_TMP")
public class CursoVestTmp implements Serializable {

    private static final long serialVersionUID = 1L;
    /**
     * The only persistent state. There is no generator, so the caller must assign a complete key
     * before the entity is persisted.
     */
    private CursoVestTmpId id;

    /**
     * Required by JPA for instantiation when rows are loaded; the provider then supplies the key
     * through setId.
     */
    public CursoVestTmp() {
    }

    public CursoVestTmp(CursoVestTmpId id) {
        this.id = id;
    }

    @EmbeddedId
    @AttributeOverrides(
            {
                    // Concurso, cursoVest, area, curso and turno are the overrides marked
                    // nullable=false, so these five must be non-null when rows are written.
                    // DESCRICAO is declared here with length 200.
                    @AttributeOverride(name = "concurso", column = @Column(name = "CONCURSO", nullable = false, length = 20)),
                    @AttributeOverride(name = "cursoVest", column = @Column(name = "CURSO_VEST", nullable = false, length = 20)),
                    @AttributeOverride(name = "area", column = @Column(name = "AREA", nullable = false, length = 20)),
                    @AttributeOverride(name = "curso", column = @Column(name = "CURSO", nullable = false, length = 20)),
                    @AttributeOverride(name = "turno", column = @Column(name = "TURNO", nullable = false, length = 20)),
                    @AttributeOverride(name = "curriculo", column = @Column(name = "CURRICULO", length = 20)),
                    @AttributeOverride(name = "descricao", column = @Column(name = "DESCRICAO", length = 200)),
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
                    @AttributeOverride(name = "faculdadeConveniada", column = @Column(name = "FACULDADE_CONVENIADA", length = 20))})
    public CursoVestTmpId getId() {
        return this.id;
    }

    public void setId(CursoVestTmpId id) {
        this.id = id;
    }

}
