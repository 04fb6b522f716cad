/*
 * Maps one row of Ly_Desc_Especial as a JPA entity whose values are kept in the inherited Entidade
 * key-value store, under lowercase keys named after the columns. The primary key spans four
 * columns, CONCURSO, TIPO_FUNC, CURSO and CHAVE, mirrored by Ly_desc_especialId. CHAVE is also
 * filled by a database identity column. The setters for the two decimal columns round to six
 * places before storing, and getPK gathers the four key values into a new key object.
 */
package techne.lyceum.nucleo.tabela;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.RoundingMode;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.IdClass;
import javax.persistence.Table;
import javax.persistence.Transient;
import javax.validation.constraints.Digits;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

import techne.data.Entidade;

/**
 * Objeto entidade que representa a tabela Ly_Desc_Especial
 */
@Entity
@IdClass(Ly_desc_especialId.class)
@Table(name = "Ly_Desc_Especial")
public class Ly_desc_especial extends Entidade implements Serializable {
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
    @Column(name = "TIPO_FUNC", nullable = false, length = 20)
    @NotNull
    @Size(max = 20, message = "deve ter no máximo {max} caracteres")
    public String getTipo_func() {
        return super.getString("tipo_func");
    }

    public void setTipo_func(String tipo_func) {
        super.put("tipo_func", tipo_func);
    }

    @Id
    @Column(name = "CURSO", nullable = false, length = 20)
    @NotNull
    @Size(max = 20, message = "deve ter no máximo {max} caracteres")
    public String getCurso() {
        return super.getString("curso");
    }

    public void setCurso(String curso) {
        super.put("curso", curso);
    }

    /**
     * GenerationType.IDENTITY means the database assigns CHAVE when the row is inserted, so a new
     * entity has no database-assigned CHAVE until that insert.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Column(name = "CHAVE", nullable = false, precision = 10, scale = 0)
    @Digits(integer = 10, fraction = 0)
    public Long getChave() {
        return super.getLong("chave");
    }

    public void setChave(Long chave) {
        super.put("chave", chave);
    }

    @Column(name = "UNIDADE_FISICA", length = 20)
    @Size(max = 20, message = "deve ter no máximo {max} caracteres")
    public String getUnidade_fisica() {
        return super.getString("unidade_fisica");
    }

    public void setUnidade_fisica(String unidade_fisica) {
        super.put("unidade_fisica", unidade_fisica);
    }

    /**
     * Required text of up to 15 characters; it is kept as a string, not as a number.
     */
    @Column(name = "DESC_PERC_VALOR", nullable = false, length = 15)
    @NotNull
    @Size(max = 15, message = "deve ter no máximo {max} caracteres")
    public String getDesc_perc_valor() {
        return super.getString("desc_perc_valor");
    }

    public void setDesc_perc_valor(String desc_perc_valor) {
        super.put("desc_perc_valor", desc_perc_valor);
    }

    @Column(name = "DESCONTO_MATRICULA", nullable = false, precision = 14, scale = 6)
    @NotNull
    @Digits(integer = 14, fraction = 6)
    public BigDecimal getDesconto_matricula() {
        return super.getBigDecimal("desconto_matricula");
    }

    public void setDesconto_matricula(BigDecimal desconto_matricula) {
        // Rounds to six decimal places, half up: 0.1234565 is stored as 0.123457, 5 as 5.000000,
        // and null passes through unrounded. @Digits then allows up to 14 integer digits beside
        // those six places.
        super.put("desconto_matricula", (desconto_matricula == null ? null : desconto_matricula.setScale(6, RoundingMode.HALF_UP)));
    }

    @Column(name = "DESCONTO_MENSALIDADE", nullable = false, precision = 14, scale = 6)
    @NotNull
    @Digits(integer = 14, fraction = 6)
    public BigDecimal getDesconto_mensalidade() {
        return super.getBigDecimal("desconto_mensalidade");
    }

    public void setDesconto_mensalidade(BigDecimal desconto_mensalidade) {
        // Same six-place, half-up rounding as the matricula setter, so both discount values are
        // stored with scale 6 when not null.
        super.put("desconto_mensalidade", (desconto_mensalidade == null ? null : desconto_mensalidade.setScale(6, RoundingMode.HALF_UP)));
    }

    /**
     * Required single character; null or a longer string fails validation.
     */
    @Column(name = "PONTUALIDADE_MATRICULA", nullable = false, length = 1)
    @NotNull
    @Size(max = 1, message = "deve ter no máximo {max} caracteres")
    public String getPontualidade_matricula() {
        return super.getString("pontualidade_matricula");
    }

    public void setPontualidade_matricula(String pontualidade_matricula) {
        super.put("pontualidade_matricula", pontualidade_matricula);
    }

    @Column(name = "TURNO", length = 20)
    @Size(max = 20, message = "deve ter no máximo {max} caracteres")
    public String getTurno() {
        return super.getString("turno");
    }

    public void setTurno(String turno) {
        super.put("turno", turno);
    }

    @Column(name = "CURRICULO", length = 20)
    @Size(max = 20, message = "deve ter no máximo {max} caracteres")
    public String getCurriculo() {
        return super.getString("curriculo");
    }

    public void setCurriculo(String curriculo) {
        super.put("curriculo", curriculo);
    }

    /**
     * Accepts whole numbers of at most three digits, up to 999.
     */
    @Column(name = "NUM_PARCELAS", precision = 3, scale = 0)
    @Digits(integer = 3, fraction = 0)
    public Short getNum_parcelas() {
        return super.getShort("num_parcelas");
    }

    public void setNum_parcelas(Short num_parcelas) {
        super.put("num_parcelas", num_parcelas);
    }

    @Column(name = "MES_INI", precision = 2, scale = 0)
    @Digits(integer = 2, fraction = 0)
    public Byte getMes_ini() {
        return super.getByte("mes_ini");
    }

    public void setMes_ini(Byte mes_ini) {
        super.put("mes_ini", mes_ini);
    }

    @Transient
    public Serializable getPK() {
        Ly_desc_especialId pk = new Ly_desc_especialId();
        pk.setConcurso(getConcurso());
        pk.setTipo_func(getTipo_func());
        pk.setCurso(getCurso());
        pk.setChave(getChave());
        return pk;
    }

}
