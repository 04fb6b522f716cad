/*
 * Maps the VW_PERIODO_LETIVO view as a JPA entity with no state beyond an embedded
 * VwPeriodoLetivoId, so every column of a row belongs to the identifier. The overrides on getId
 * bind each property of that id to its column. Because @EmbeddedId sits on the getter, the
 * provider works through getId and setId by property access. Within one persistence context, rows
 * whose mapped values all match resolve to the same entity instance.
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
@Table(name = "VW_PERIODO_LETIVO")
public class VwPeriodoLetivo implements Serializable {

    private static final long serialVersionUID = 1L;
    /**
     * This is null after the no-argument constructor; under property access, the provider fills it
     * through setId when it loads a row.
     */
    private VwPeriodoLetivoId id;

    /**
     * JPA needs this no-argument constructor to create instances when it loads rows.
     */
    public VwPeriodoLetivo() {
    }

    public VwPeriodoLetivo(VwPeriodoLetivoId id) {
        this.id = id;
    }

    @EmbeddedId

    @AttributeOverrides({
        // Only ANO and PERIODO are declared non-null; the other 27 columns may be null.
        // Trancamento, cancelamento and dispensa each follow the same five-column pattern: a
        // one-character flag, a one-character integral flag, a limit date, a one-character
        // proportional flag and a three-digit limit day. Each name here must match a property of
        // VwPeriodoLetivoId. These settings govern the columns in place of any @Column declared on
        // the id class.
        @AttributeOverride(name = "ano", column = @Column(name = "ANO", nullable = false, precision = 4, scale = 0)),
        @AttributeOverride(name = "periodo", column = @Column(name = "PERIODO", nullable = false, precision = 2, scale = 0)),
        @AttributeOverride(name = "perAno", column = @Column(name = "PER_ANO", precision = 4, scale = 0)),
        @AttributeOverride(name = "perPeriodo", column = @Column(name = "PER_PERIODO", precision = 2, scale = 0)),
        @AttributeOverride(name = "dtInicio", column = @Column(name = "DT_INICIO", length = 23)),
        @AttributeOverride(name = "dtFim", column = @Column(name = "DT_FIM", length = 23)),
        @AttributeOverride(name = "idReduzida", column = @Column(name = "ID_REDUZIDA", length = 6)),
        @AttributeOverride(name = "descricao", column = @Column(name = "DESCRICAO", length = 100)),
        @AttributeOverride(name = "trancamentoCob", column = @Column(name = "TRANCAMENTO_COB", length = 1)),
        @AttributeOverride(name = "trancCobIntegral", column = @Column(name = "TRANC_COB_INTEGRAL", length = 1)),
        @AttributeOverride(name = "dataLimiteTranc", column = @Column(name = "DATA_LIMITE_TRANC", length = 23)),
        @AttributeOverride(name = "trancCobProporci", column = @Column(name = "TRANC_COB_PROPORCI", length = 1)),
        @AttributeOverride(name = "diaLimiteTranc", column = @Column(name = "DIA_LIMITE_TRANC", precision = 3, scale = 0)),
        @AttributeOverride(name = "cancelamentoCob", column = @Column(name = "CANCELAMENTO_COB", length = 1)),
        @AttributeOverride(name = "cancCobIntegral", column = @Column(name = "CANC_COB_INTEGRAL", length = 1)),
        @AttributeOverride(name = "dataLimiteCanc", column = @Column(name = "DATA_LIMITE_CANC", length = 23)),
        @AttributeOverride(name = "cancCobProporci", column = @Column(name = "CANC_COB_PROPORCI", length = 1)),
        @AttributeOverride(name = "diaLimiteCanc", column = @Column(name = "DIA_LIMITE_CANC", precision = 3, scale = 0)),
        @AttributeOverride(name = "dispensaCob", column = @Column(name = "DISPENSA_COB", length = 1)),
        @AttributeOverride(name = "dispCobIntegral", column = @Column(name = "DISP_COB_INTEGRAL", length = 1)),
        @AttributeOverride(name = "dataLimiteDisp", column = @Column(name = "DATA_LIMITE_DISP", length = 23)),
        @AttributeOverride(name = "dispCobProporci", column = @Column(name = "DISP_COB_PROPORCI", length = 1)),
        @AttributeOverride(name = "diaLimiteDisp", column = @Column(name = "DIA_LIMITE_DISP", precision = 3, scale = 0)),
        @AttributeOverride(name = "dtInicioAula", column = @Column(name = "DT_INICIO_AULA", length = 23)),
        @AttributeOverride(name = "dtFimAula", column = @Column(name = "DT_FIM_AULA", length = 23)),
        @AttributeOverride(name = "acertoCredito", column = @Column(name = "ACERTO_CREDITO", length = 1)),
        @AttributeOverride(name = "diasLetivos", column = @Column(name = "DIAS_LETIVOS", precision = 3, scale = 0)),
        @AttributeOverride(name = "dataInicioDocente", column = @Column(name = "DATA_INICIO_DOCENTE", length = 23)),
        @AttributeOverride(name = "dataFimDocente", column = @Column(name = "DATA_FIM_DOCENTE", length = 23))})
    public VwPeriodoLetivoId getId() {
        return this.id;
    }

    public void setId(VwPeriodoLetivoId id) {
        this.id = id;
    }

}
