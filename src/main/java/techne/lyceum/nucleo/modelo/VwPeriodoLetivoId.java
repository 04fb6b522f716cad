/*
 * Holds one row of a period-related set of columns as a JPA embeddable value, with every column
 * read and written through the getters and setters because the @Column annotations sit on the
 * getters (property access). Two columns, ANO and PERIODO, are non-null primitives; the other
 * twenty-seven are wrapper or reference types where null stands for SQL NULL. The equals and
 * hashCode methods both walk all twenty-nine properties in the same order, so two instances match
 * only when every column matches. Being Serializable with value-based equality is what JPA expects
 * of a class used as a composite identifier.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Embeddable;

/**
 * Marks the class as embeddable, so it has no table of its own and its columns are mapped into
 * whatever entity embeds it.
 */
@Embeddable
public class VwPeriodoLetivoId implements Serializable {

    /**
     * Fixed serial version; changing it makes instances serialized under the old value fail to
     * deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Primitive, so it can never be null and defaults to 0 when built through the no-arg
     * constructor; this matches the nullable = false mapping on its getter.
     */
    private short ano;
    /**
     * A byte holds -128 to 127, which covers the two-digit PERIODO column (at most 99).
     */
    private byte periodo;
    /**
     * Boxed from here on so that a NULL column can be represented; these fields stay null unless
     * the full constructor or a setter fills them.
     */
    private Short perAno;
    private Byte perPeriodo;
    /**
     * java.util.Date is mutable and getters hand out this same reference, so a caller changing the
     * returned Date changes this object's state and its hash code.
     */
    private Date dtInicio;
    private Date dtFim;
    private String idReduzida;
    private String descricao;
    /**
     * Character fields map single-character columns (length = 1); no validation of the stored
     * character is done here.
     */
    private Character trancamentoCob;
    private Character trancCobIntegral;
    private Date dataLimiteTranc;
    private Character trancCobProporci;
    /**
     * Short comfortably holds the three-digit DIA_LIMITE_TRANC column (up to 999, against a Short
     * maximum of 32767).
     */
    private Short diaLimiteTranc;
    private Character cancelamentoCob;
    private Character cancCobIntegral;
    private Date dataLimiteCanc;
    private Character cancCobProporci;
    private Short diaLimiteCanc;
    private Character dispensaCob;
    private Character dispCobIntegral;
    private Date dataLimiteDisp;
    private Character dispCobProporci;
    private Short diaLimiteDisp;
    private Date dtInicioAula;
    private Date dtFimAula;
    private Character acertoCredito;
    /**
     * Same three-digit precision as the other day counts, so values up to 999 fit.
     */
    private Short diasLetivos;
    private Date dataInicioDocente;
    private Date dataFimDocente;

    /**
     * No-arg constructor the JPA provider uses to instantiate the object before filling it through
     * the setters; primitives start at 0 and everything else at null.
     */
    public VwPeriodoLetivoId() {
    }

    /**
     * Sets only the two non-null columns; every nullable property is left null, which equals and
     * hashCode then treat as a value to compare.
     */
    public VwPeriodoLetivoId(short ano, byte periodo) {
        this.ano = ano;
        this.periodo = periodo;
    }

    /**
     * Parameters follow the field declaration order exactly; many neighbours share a type
     * (Character, Date, Short), so swapping two of them still compiles and silently stores values
     * in the wrong columns.
     */
    public VwPeriodoLetivoId(short ano, byte periodo, Short perAno,
                             Byte perPeriodo, Date dtInicio, Date dtFim, String idReduzida, String descricao,
                             Character trancamentoCob, Character trancCobIntegral, Date dataLimiteTranc,
                             Character trancCobProporci, Short diaLimiteTranc, Character cancelamentoCob,
                             Character cancCobIntegral, Date dataLimiteCanc, Character cancCobProporci,
                             Short diaLimiteCanc, Character dispensaCob, Character dispCobIntegral,
                             Date dataLimiteDisp, Character dispCobProporci, Short diaLimiteDisp,
                             Date dtInicioAula, Date dtFimAula, Character acertoCredito, Short diasLetivos,
                             Date dataInicioDocente, Date dataFimDocente) {
        // Each argument is stored as given, so Date arguments remain shared with the caller and
        // later changes to them show up here.
        this.ano = ano;
        this.periodo = periodo;
        this.perAno = perAno;
        this.perPeriodo = perPeriodo;
        this.dtInicio = dtInicio;
        this.dtFim = dtFim;
        this.idReduzida = idReduzida;
        this.descricao = descricao;
        this.trancamentoCob = trancamentoCob;
        this.trancCobIntegral = trancCobIntegral;
        this.dataLimiteTranc = dataLimiteTranc;
        this.trancCobProporci = trancCobProporci;
        this.diaLimiteTranc = diaLimiteTranc;
        this.cancelamentoCob = cancelamentoCob;
        this.cancCobIntegral = cancCobIntegral;
        this.dataLimiteCanc = dataLimiteCanc;
        this.cancCobProporci = cancCobProporci;
        this.diaLimiteCanc = diaLimiteCanc;
        this.dispensaCob = dispensaCob;
        this.dispCobIntegral = dispCobIntegral;
        this.dataLimiteDisp = dataLimiteDisp;
        this.dispCobProporci = dispCobProporci;
        this.diaLimiteDisp = diaLimiteDisp;
        this.dtInicioAula = dtInicioAula;
        this.dtFimAula = dtFimAula;
        this.acertoCredito = acertoCredito;
        this.diasLetivos = diasLetivos;
        this.dataInicioDocente = dataInicioDocente;
        this.dataFimDocente = dataFimDocente;
    }

    /**
     * Annotation on the getter rather than the field is what makes the provider use property
     * access for the whole embeddable; precision 4 means up to 9999, well within short range.
     */
    @Column(name = "ANO", nullable = false, precision = 4, scale = 0)
    public short getAno() {
        return this.ano;
    }

    /**
     * No range check: any short is accepted, including values beyond the four-digit column.
     */
    public void setAno(short ano) {
        this.ano = ano;
    }

    /**
     * Precision 2 allows at most 99, which fits in a byte; larger byte values are accepted by the
     * setter without checking.
     */
    @Column(name = "PERIODO", nullable = false, precision = 2, scale = 0)
    public byte getPeriodo() {
        return this.periodo;
    }

    public void setPeriodo(byte periodo) {
        this.periodo = periodo;
    }

    /**
     * nullable is left at its default of true here, which is why the property type is the wrapper
     * Short rather than short.
     */
    @Column(name = "PER_ANO", precision = 4, scale = 0)
    public Short getPerAno() {
        return this.perAno;
    }

    public void setPerAno(Short perAno) {
        this.perAno = perAno;
    }

    @Column(name = "PER_PERIODO", precision = 2, scale = 0)
    public Byte getPerPeriodo() {
        return this.perPeriodo;
    }

    public void setPerPeriodo(Byte perPeriodo) {
        this.perPeriodo = perPeriodo;
    }

    /**
     * JPA applies length only to string-valued columns, so length = 23 does not constrain this
     * Date property.
     */
    @Column(name = "DT_INICIO", length = 23)
    public Date getDtInicio() {
        return this.dtInicio;
    }

    public void setDtInicio(Date dtInicio) {
        this.dtInicio = dtInicio;
    }

    @Column(name = "DT_FIM", length = 23)
    public Date getDtFim() {
        return this.dtFim;
    }

    public void setDtFim(Date dtFim) {
        this.dtFim = dtFim;
    }

    /**
     * Length 6 describes the column for schema purposes only; the setter below accepts a string of
     * any length.
     */
    @Column(name = "ID_REDUZIDA", length = 6)
    public String getIdReduzida() {
        return this.idReduzida;
    }

    public void setIdReduzida(String idReduzida) {
        this.idReduzida = idReduzida;
    }

    @Column(name = "DESCRICAO", length = 100)
    public String getDescricao() {
        return this.descricao;
    }

    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }

    /**
     * First of three parallel groups (trancamento, cancelamento, dispensa), each made of a flag,
     * an integral flag, a limit date, a proportional flag and a limit day, mapped identically.
     */
    @Column(name = "TRANCAMENTO_COB", length = 1)
    public Character getTrancamentoCob() {
        return this.trancamentoCob;
    }

    public void setTrancamentoCob(Character trancamentoCob) {
        this.trancamentoCob = trancamentoCob;
    }

    @Column(name = "TRANC_COB_INTEGRAL", length = 1)
    public Character getTrancCobIntegral() {
        return this.trancCobIntegral;
    }

    public void setTrancCobIntegral(Character trancCobIntegral) {
        this.trancCobIntegral = trancCobIntegral;
    }

    @Column(name = "DATA_LIMITE_TRANC", length = 23)
    public Date getDataLimiteTranc() {
        return this.dataLimiteTranc;
    }

    public void setDataLimiteTranc(Date dataLimiteTranc) {
        this.dataLimiteTranc = dataLimiteTranc;
    }

    @Column(name = "TRANC_COB_PROPORCI", length = 1)
    public Character getTrancCobProporci() {
        return this.trancCobProporci;
    }

    public void setTrancCobProporci(Character trancCobProporci) {
        this.trancCobProporci = trancCobProporci;
    }

    /**
     * Precision 3 with scale 0 means whole numbers up to 999.
     */
    @Column(name = "DIA_LIMITE_TRANC", precision = 3, scale = 0)
    public Short getDiaLimiteTranc() {
        return this.diaLimiteTranc;
    }

    public void setDiaLimiteTranc(Short diaLimiteTranc) {
        this.diaLimiteTranc = diaLimiteTranc;
    }

    /**
     * Second group of five columns, mapped the same way as the TRANC columns above.
     */
    @Column(name = "CANCELAMENTO_COB", length = 1)
    public Character getCancelamentoCob() {
        return this.cancelamentoCob;
    }

    public void setCancelamentoCob(Character cancelamentoCob) {
        this.cancelamentoCob = cancelamentoCob;
    }

    @Column(name = "CANC_COB_INTEGRAL", length = 1)
    public Character getCancCobIntegral() {
        return this.cancCobIntegral;
    }

    public void setCancCobIntegral(Character cancCobIntegral) {
        this.cancCobIntegral = cancCobIntegral;
    }

    @Column(name = "DATA_LIMITE_CANC", length = 23)
    public Date getDataLimiteCanc() {
        return this.dataLimiteCanc;
    }

    public void setDataLimiteCanc(Date dataLimiteCanc) {
        this.dataLimiteCanc = dataLimiteCanc;
    }

    @Column(name = "CANC_COB_PROPORCI", length = 1)
    public Character getCancCobProporci() {
        return this.cancCobProporci;
    }

    public void setCancCobProporci(Character cancCobProporci) {
        this.cancCobProporci = cancCobProporci;
    }

    @Column(name = "DIA_LIMITE_CANC", precision = 3, scale = 0)
    public Short getDiaLimiteCanc() {
        return this.diaLimiteCanc;
    }

    public void setDiaLimiteCanc(Short diaLimiteCanc) {
        this.diaLimiteCanc = diaLimiteCanc;
    }

    /**
     * Third group of five columns, with the same layout as the two groups above.
     */
    @Column(name = "DISPENSA_COB", length = 1)
    public Character getDispensaCob() {
        return this.dispensaCob;
    }

    public void setDispensaCob(Character dispensaCob) {
        this.dispensaCob = dispensaCob;
    }

    @Column(name = "DISP_COB_INTEGRAL", length = 1)
    public Character getDispCobIntegral() {
        return this.dispCobIntegral;
    }

    public void setDispCobIntegral(Character dispCobIntegral) {
        this.dispCobIntegral = dispCobIntegral;
    }

    @Column(name = "DATA_LIMITE_DISP", length = 23)
    public Date getDataLimiteDisp() {
        return this.dataLimiteDisp;
    }

    public void setDataLimiteDisp(Date dataLimiteDisp) {
        this.dataLimiteDisp = dataLimiteDisp;
    }

    @Column(name = "DISP_COB_PROPORCI", length = 1)
    public Character getDispCobProporci() {
        return this.dispCobProporci;
    }

    public void setDispCobProporci(Character dispCobProporci) {
        this.dispCobProporci = dispCobProporci;
    }

    @Column(name = "DIA_LIMITE_DISP", precision = 3, scale = 0)
    public Short getDiaLimiteDisp() {
        return this.diaLimiteDisp;
    }

    public void setDiaLimiteDisp(Short diaLimiteDisp) {
        this.diaLimiteDisp = diaLimiteDisp;
    }

    @Column(name = "DT_INICIO_AULA", length = 23)
    public Date getDtInicioAula() {
        return this.dtInicioAula;
    }

    public void setDtInicioAula(Date dtInicioAula) {
        this.dtInicioAula = dtInicioAula;
    }

    @Column(name = "DT_FIM_AULA", length = 23)
    public Date getDtFimAula() {
        return this.dtFimAula;
    }

    public void setDtFimAula(Date dtFimAula) {
        this.dtFimAula = dtFimAula;
    }

    @Column(name = "ACERTO_CREDITO", length = 1)
    public Character getAcertoCredito() {
        return this.acertoCredito;
    }

    public void setAcertoCredito(Character acertoCredito) {
        this.acertoCredito = acertoCredito;
    }

    /**
     * Three-digit whole number, stored as a nullable Short.
     */
    @Column(name = "DIAS_LETIVOS", precision = 3, scale = 0)
    public Short getDiasLetivos() {
        return this.diasLetivos;
    }

    public void setDiasLetivos(Short diasLetivos) {
        this.diasLetivos = diasLetivos;
    }

    /**
     * Another Date column with the same sharing behaviour as the other Date properties: the getter
     * returns the stored reference.
     */
    @Column(name = "DATA_INICIO_DOCENTE", length = 23)
    public Date getDataInicioDocente() {
        return this.dataInicioDocente;
    }

    public void setDataInicioDocente(Date dataInicioDocente) {
        this.dataInicioDocente = dataInicioDocente;
    }

    @Column(name = "DATA_FIM_DOCENTE", length = 23)
    public Date getDataFimDocente() {
        return this.dataFimDocente;
    }

    /**
     * Plain assignment; passing null writes SQL NULL for this column on the next flush.
     */
    public void setDataFimDocente(Date dataFimDocente) {
        this.dataFimDocente = dataFimDocente;
    }

    /**
     * Compares all twenty-nine properties through their getters, so a subclass overriding a getter
     * changes what equality sees.
     */
    @Override
    public boolean equals(Object other) {
        // Identity shortcut: an object always equals itself without walking every field.
        if ((this == other))
            return true;
        if ((other == null))
            return false;
        // instanceof accepts subclasses as well as this exact class.
        if (!(other instanceof VwPeriodoLetivoId))
            return false;
        // Safe cast, since the instanceof check above has already returned false for any other
        // type.
        VwPeriodoLetivoId castOther = (VwPeriodoLetivoId) other;

        // Primitives are compared with ==. Each other property uses a null-safe pattern: the ==
        // branch is true when both are null or are the same instance, and otherwise both must be
        // non-null and equals must agree. Example: perAno null on one side and 2020 on the other
        // gives false; two distinct Short objects both holding 2020 fail == but pass equals. Date
        // fields follow the runtime class's equals, and java.sql.Timestamp.equals returns false
        // for a non-Timestamp argument, so a Timestamp and a plain Date at the same instant can
        // compare unequal.
        return (this.getAno() == castOther.getAno())
                && (this.getPeriodo() == castOther.getPeriodo())
                && ((this.getPerAno() == castOther.getPerAno()) || (this
                .getPerAno() != null
                && castOther.getPerAno() != null && this.getPerAno().equals(
                castOther.getPerAno())))
                && ((this.getPerPeriodo() == castOther.getPerPeriodo()) || (this
                .getPerPeriodo() != null
                && castOther.getPerPeriodo() != null && this
                .getPerPeriodo().equals(castOther.getPerPeriodo())))
                && ((this.getDtInicio() == castOther.getDtInicio()) || (this
                .getDtInicio() != null
                && castOther.getDtInicio() != null && this.getDtInicio()
                .equals(castOther.getDtInicio())))
                && ((this.getDtFim() == castOther.getDtFim()) || (this
                .getDtFim() != null
                && castOther.getDtFim() != null && this.getDtFim()
                .equals(castOther.getDtFim())))
                && ((this.getIdReduzida() == castOther.getIdReduzida()) || (this
                .getIdReduzida() != null
                && castOther.getIdReduzida() != null && this
                .getIdReduzida().equals(castOther.getIdReduzida())))
                && ((this.getDescricao() == castOther.getDescricao()) || (this
                .getDescricao() != null
                && castOther.getDescricao() != null && this.getDescricao()
                .equals(castOther.getDescricao())))
                && ((this.getTrancamentoCob() == castOther.getTrancamentoCob()) || (this
                .getTrancamentoCob() != null
                && castOther.getTrancamentoCob() != null && this
                .getTrancamentoCob().equals(
                        castOther.getTrancamentoCob())))
                && ((this.getTrancCobIntegral() == castOther
                .getTrancCobIntegral()) || (this.getTrancCobIntegral() != null
                && castOther.getTrancCobIntegral() != null && this
                .getTrancCobIntegral().equals(
                        castOther.getTrancCobIntegral())))
                && ((this.getDataLimiteTranc() == castOther.getDataLimiteTranc()) || (this
                .getDataLimiteTranc() != null
                && castOther.getDataLimiteTranc() != null && this
                .getDataLimiteTranc().equals(
                        castOther.getDataLimiteTranc())))
                && ((this.getTrancCobProporci() == castOther
                .getTrancCobProporci()) || (this.getTrancCobProporci() != null
                && castOther.getTrancCobProporci() != null && this
                .getTrancCobProporci().equals(
                        castOther.getTrancCobProporci())))
                && ((this.getDiaLimiteTranc() == castOther.getDiaLimiteTranc()) || (this
                .getDiaLimiteTranc() != null
                && castOther.getDiaLimiteTranc() != null && this
                .getDiaLimiteTranc().equals(
                        castOther.getDiaLimiteTranc())))
                && ((this.getCancelamentoCob() == castOther
                .getCancelamentoCob()) || (this.getCancelamentoCob() != null
                && castOther.getCancelamentoCob() != null && this
                .getCancelamentoCob().equals(
                        castOther.getCancelamentoCob())))
                && ((this.getCancCobIntegral() == castOther
                .getCancCobIntegral()) || (this.getCancCobIntegral() != null
                && castOther.getCancCobIntegral() != null && this
                .getCancCobIntegral().equals(
                        castOther.getCancCobIntegral())))
                && ((this.getDataLimiteCanc() == castOther.getDataLimiteCanc()) || (this
                .getDataLimiteCanc() != null
                && castOther.getDataLimiteCanc() != null && this
                .getDataLimiteCanc().equals(
                        castOther.getDataLimiteCanc())))
                && ((this.getCancCobProporci() == castOther
                .getCancCobProporci()) || (this.getCancCobProporci() != null
                && castOther.getCancCobProporci() != null && this
                .getCancCobProporci().equals(
                        castOther.getCancCobProporci())))
                && ((this.getDiaLimiteCanc() == castOther.getDiaLimiteCanc()) || (this
                .getDiaLimiteCanc() != null
                && castOther.getDiaLimiteCanc() != null && this
                .getDiaLimiteCanc().equals(
                        castOther.getDiaLimiteCanc())))
                && ((this.getDispensaCob() == castOther.getDispensaCob()) || (this
                .getDispensaCob() != null
                && castOther.getDispensaCob() != null && this
                .getDispensaCob().equals(castOther.getDispensaCob())))
                && ((this.getDispCobIntegral() == castOther
                .getDispCobIntegral()) || (this.getDispCobIntegral() != null
                && castOther.getDispCobIntegral() != null && this
                .getDispCobIntegral().equals(
                        castOther.getDispCobIntegral())))
                && ((this.getDataLimiteDisp() == castOther.getDataLimiteDisp()) || (this
                .getDataLimiteDisp() != null
                && castOther.getDataLimiteDisp() != null && this
                .getDataLimiteDisp().equals(
                        castOther.getDataLimiteDisp())))
                && ((this.getDispCobProporci() == castOther
                .getDispCobProporci()) || (this.getDispCobProporci() != null
                && castOther.getDispCobProporci() != null && this
                .getDispCobProporci().equals(
                        castOther.getDispCobProporci())))
                && ((this.getDiaLimiteDisp() == castOther.getDiaLimiteDisp()) || (this
                .getDiaLimiteDisp() != null
                && castOther.getDiaLimiteDisp() != null && this
                .getDiaLimiteDisp().equals(
                        castOther.getDiaLimiteDisp())))
                && ((this.getDtInicioAula() == castOther.getDtInicioAula()) || (this
                .getDtInicioAula() != null
                && castOther.getDtInicioAula() != null && this
                .getDtInicioAula().equals(castOther.getDtInicioAula())))
                && ((this.getDtFimAula() == castOther.getDtFimAula()) || (this
                .getDtFimAula() != null
                && castOther.getDtFimAula() != null && this.getDtFimAula()
                .equals(castOther.getDtFimAula())))
                && ((this.getAcertoCredito() == castOther.getAcertoCredito()) || (this
                .getAcertoCredito() != null
                && castOther.getAcertoCredito() != null && this
                .getAcertoCredito().equals(castOther.getAcertoCredito())))
                && ((this.getDiasLetivos() == castOther.getDiasLetivos()) || (this
                .getDiasLetivos() != null
                && castOther.getDiasLetivos() != null && this
                .getDiasLetivos().equals(castOther.getDiasLetivos())))
                && ((this.getDataInicioDocente() == castOther
                .getDataInicioDocente()) || (this.getDataInicioDocente() != null
                && castOther.getDataInicioDocente() != null && this
                .getDataInicioDocente().equals(
                        castOther.getDataInicioDocente())))
                && ((this.getDataFimDocente() == castOther.getDataFimDocente()) || (this
                .getDataFimDocente() != null
                && castOther.getDataFimDocente() != null && this
                .getDataFimDocente().equals(castOther.getDataFimDocente())));
    }

    /**
     * Built from the same twenty-nine properties in the same order as equals, so objects that are
     * equal always get the same hash.
     */
    @Override
    public int hashCode() {
        // Starts at 17 and folds in each property as result = 37 * result + part. Example: ano =
        // 2020, periodo = 1, everything else null gives 37*17 + 2020 = 2649, then 37*2649 + 1 =
        // 98014, after which each null property only multiplies by 37. int overflow simply wraps,
        // which is acceptable for a hash.
        int result = 17;

        // The short is widened to int, so a negative ano subtracts from the running result instead
        // of adding to it.
        result = 37 * result + this.getAno();
        result = 37 * result + this.getPeriodo();
        // A null property contributes 0, the same as a value whose own hash is 0 (for example
        // Short 0); equals still tells such objects apart.
        result = 37 * result
                + (getPerAno() == null ? 0 : this.getPerAno().hashCode());
        result = 37
                * result
                + (getPerPeriodo() == null ? 0 : this.getPerPeriodo()
                .hashCode());
        // Date.hashCode is derived from the millisecond time, so changing a stored Date, or
        // calling a setter, after the object is placed in a HashSet or used as a HashMap key
        // leaves it under the wrong bucket.
        result = 37 * result
                + (getDtInicio() == null ? 0 : this.getDtInicio().hashCode());
        result = 37 * result
                + (getDtFim() == null ? 0 : this.getDtFim().hashCode());
        result = 37
                * result
                + (getIdReduzida() == null ? 0 : this.getIdReduzida()
                .hashCode());
        result = 37 * result
                + (getDescricao() == null ? 0 : this.getDescricao().hashCode());
        result = 37
                * result
                + (getTrancamentoCob() == null ? 0 : this.getTrancamentoCob()
                .hashCode());
        result = 37
                * result
                + (getTrancCobIntegral() == null ? 0 : this
                .getTrancCobIntegral().hashCode());
        result = 37
                * result
                + (getDataLimiteTranc() == null ? 0 : this.getDataLimiteTranc()
                .hashCode());
        result = 37
                * result
                + (getTrancCobProporci() == null ? 0 : this
                .getTrancCobProporci().hashCode());
        result = 37
                * result
                + (getDiaLimiteTranc() == null ? 0 : this.getDiaLimiteTranc()
                .hashCode());
        result = 37
                * result
                + (getCancelamentoCob() == null ? 0 : this.getCancelamentoCob()
                .hashCode());
        result = 37
                * result
                + (getCancCobIntegral() == null ? 0 : this.getCancCobIntegral()
                .hashCode());
        result = 37
                * result
                + (getDataLimiteCanc() == null ? 0 : this.getDataLimiteCanc()
                .hashCode());
        result = 37
                * result
                + (getCancCobProporci() == null ? 0 : this.getCancCobProporci()
                .hashCode());
        result = 37
                * result
                + (getDiaLimiteCanc() == null ? 0 : this.getDiaLimiteCanc()
                .hashCode());
        result = 37
                * result
                + (getDispensaCob() == null ? 0 : this.getDispensaCob()
                .hashCode());
        result = 37
                * result
                + (getDispCobIntegral() == null ? 0 : this.getDispCobIntegral()
                .hashCode());
        result = 37
                * result
                + (getDataLimiteDisp() == null ? 0 : this.getDataLimiteDisp()
                .hashCode());
        result = 37
                * result
                + (getDispCobProporci() == null ? 0 : this.getDispCobProporci()
                .hashCode());
        result = 37
                * result
                + (getDiaLimiteDisp() == null ? 0 : this.getDiaLimiteDisp()
                .hashCode());
        result = 37
                * result
                + (getDtInicioAula() == null ? 0 : this.getDtInicioAula()
                .hashCode());
        result = 37
                * result
                + (getDtFimAula() == null ? 0 : this.getDtFimAula().hashCode());
        // Character.hashCode is the character's code value, so each flag adds that value, or 0
        // when null.
        result = 37
                * result
                + (getAcertoCredito() == null ? 0 : this.getAcertoCredito()
                .hashCode());
        result = 37
                * result
                + (getDiasLetivos() == null ? 0 : this.getDiasLetivos()
                .hashCode());
        result = 37
                * result
                + (getDataInicioDocente() == null ? 0 : this
                .getDataInicioDocente().hashCode());
        result = 37
                * result
                + (getDataFimDocente() == null ? 0 : this.getDataFimDocente()
                .hashCode());
        // The result combines all twenty-nine properties; two objects differing in any single
        // column normally land on different hashes, though collisions are still possible.
        return result;
    }

}
