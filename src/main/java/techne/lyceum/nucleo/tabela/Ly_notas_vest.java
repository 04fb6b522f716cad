/*
 * Maps one row of LY_NOTAS_VEST, keyed by five string columns: concurso, candidato, area,
 * provavest and etapa. It holds one score rounded to two places, one score kept as text and two
 * question counts. Getters and setters share lowercase keys in the inherited Entidade store, and
 * both BigDecimal setters round HALF_UP to scale 2 before storing. getPK collects the five key
 * values into a Ly_notas_vestId, the class named in @IdClass, so that class and getPK must change
 * together with any key column.
 */
package techne.lyceum.nucleo.tabela;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.RoundingMode;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.IdClass;
import javax.persistence.Table;
import javax.persistence.Transient;
import javax.validation.constraints.Digits;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

import techne.data.Entidade;

@Entity
@IdClass(Ly_notas_vestId.class)
@Table(name = "LY_NOTAS_VEST")
public class Ly_notas_vest extends Entidade implements Serializable {

    private static final long serialVersionUID = 1L;

    @Id
    @Column(name = "CONCURSO", nullable = false, length = 20)
    @NotNull
    @Size(max = 20, message = "deve ter no máximo {max} caracteres")
    public String getConcurso() {
        return super.getString("concurso");
    }

    public void setConcurso(String concurso) {
        super.put("concurso", concurso);
    }

    @Id
    @Column(name = "CANDIDATO", nullable = false, length = 20)
    @NotNull
    @Size(max = 20, message = "deve ter no máximo {max} caracteres")
    public String getCandidato() {
        return super.getString("candidato");
    }

    public void setCandidato(String candidato) {
        super.put("candidato", candidato);
    }

    @Id
    @Column(name = "AREA", nullable = false, length = 20)
    @NotNull
    @Size(max = 20, message = "deve ter no máximo {max} caracteres")
    public String getArea() {
        return super.getString("area");
    }

    public void setArea(String area) {
        super.put("area", area);
    }

    @Id
    @Column(name = "PROVAVEST", nullable = false, length = 20)
    @NotNull
    @Size(max = 20, message = "deve ter no máximo {max} caracteres")
    public String getProvavest() {
        return super.getString("provavest");
    }

    public void setProvavest(String provavest) {
        super.put("provavest", provavest);
    }

    @Column(name = "NOTA_BRUTA", precision = 10, scale = 2)
    @Digits(integer = 10, fraction = 2)
    public BigDecimal getNota_bruta() {
        return super.getBigDecimal("nota_bruta");
    }

    /**
     * HALF_UP to two places: 7.125 is stored as 7.13 and 7.124 as 7.12. Null passes through
     * unrounded, because calling setScale on null would throw.
     */
    public void setNota_bruta(BigDecimal nota_bruta) {
        super.put("nota_bruta", nota_bruta == null ? null : nota_bruta.setScale(2, RoundingMode.HALF_UP));
    }

    @Column(name = "NOTA_PADRONIZADA", length = 15)
    @Size(max = 15, message = "deve ter no máximo {max} caracteres")
    public String getNota_padronizada() {
        return super.getString("nota_padronizada");
    }

    public void setNota_padronizada(String nota_padronizada) {
        super.put("nota_padronizada", nota_padronizada);
    }

    @Column(name = "NO_QUESTOES_OBJ", precision = 3, scale = 0)
    @Digits(integer = 3, fraction = 0)
    public Short getNo_questoes_obj() {
        return super.getShort("no_questoes_obj");
    }

    public void setNo_questoes_obj(Short no_questoes_obj) {
        super.put("no_questoes_obj", no_questoes_obj);
    }

    @Column(name = "NO_QUESTOES_DISSERT", precision = 10, scale = 2)
    @Digits(integer = 10, fraction = 2)
    public BigDecimal getNo_questoes_dissert() {
        return super.getBigDecimal("no_questoes_dissert");
    }

    /**
     * Unlike the Short count above, this count keeps two fraction digits, rounded the same way as
     * nota_bruta: 3.5 is stored as 3.50 and 2.345 as 2.35.
     */
    public void setNo_questoes_dissert(BigDecimal no_questoes_dissert) {
        super.put("no_questoes_dissert", no_questoes_dissert == null ? null : no_questoes_dissert.setScale(2, RoundingMode.HALF_UP));
    }

    /**
     * etapa is part of the key even though it is declared after the non-key columns. JPA ignores
     * property order here, but getPK and Ly_notas_vestId must include it.
     */
    @Id
    @Column(name = "ETAPA", nullable = false, length = 20)
    @NotNull
    @Size(max = 20, message = "deve ter no máximo {max} caracteres")
    public String getEtapa() {
        return super.getString("etapa");
    }

    public void setEtapa(String etapa) {
        super.put("etapa", etapa);
    }

    @Transient
    public Serializable getPK() {
        // A fresh key is built on every call, so a key read before a key setter is called keeps
        // the earlier values.
        Ly_notas_vestId pk = new Ly_notas_vestId();
        pk.setConcurso(getConcurso());
        pk.setCandidato(getCandidato());
        pk.setArea(getArea());
        pk.setProvavest(getProvavest());
        pk.setEtapa(getEtapa());
        return pk;
    }
}
