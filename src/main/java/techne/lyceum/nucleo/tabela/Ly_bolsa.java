/*
 * Maps table LY_BOLSA, whose rows are keyed by ALUNO and NUM_BOLSA. Every column value is held in
 * the inherited Entidade store under a lowercase key, read by typed getters such as getLong,
 * getBigDecimal, getDate and getShort. Mapping and validation annotations sit on the getters.
 * Ly_bolsaId mirrors the two @Id properties, and getPK copies them into it. The required columns
 * are the two key columns plus TIPO_BOLSA, PERC_VALOR, VALOR, MESINI and ANOINI; all others accept
 * null.
 */
package techne.lyceum.nucleo.tabela;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.IdClass;
import javax.persistence.Table;
import javax.validation.constraints.Digits;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

import techne.data.Entidade;

@Entity
@IdClass(Ly_bolsaId.class)
@Table(name="LY_BOLSA")
public class Ly_bolsa extends Entidade implements Serializable {
      private static final long serialVersionUID=1L;

      @Id
      @Column (name="ALUNO", nullable=false, length=20)
      @NotNull
      @Size (max=20, message="deve ter no máximo {max} caracteres")
      public String getAluno() {
         return super.getString("aluno");
      }

      public void setAluno(String aluno) {
         super.put("aluno", aluno);
      }


      /**
       * Second key property, a whole number of at most 10 digits held as Long.
       */
      @Id
      @Column (name="NUM_BOLSA", nullable=false, precision=10, scale=0)
      @NotNull
      @Digits (integer=10, fraction=0)
      public Long getNum_bolsa() {
         return super.getLong("num_bolsa");
      }

      public void setNum_bolsa(Long num_bolsa) {
         super.put("num_bolsa", num_bolsa);
      }


      @Column (name="TIPO_BOLSA", nullable=false, length=20)
      @NotNull
      @Size (max=20, message="deve ter no máximo {max} caracteres")
      public String getTipo_bolsa() {
         return super.getString("tipo_bolsa");
      }

      public void setTipo_bolsa(String tipo_bolsa) {
         super.put("tipo_bolsa", tipo_bolsa);
      }


      /**
       * Held as text of up to 15 characters, not as a number; this class neither parses nor checks
       * its contents.
       */
      @Column (name="PERC_VALOR", nullable=false, length=15)
      @NotNull
      @Size (max=15, message="deve ter no máximo {max} caracteres")
      public String getPerc_valor() {
         return super.getString("perc_valor");
      }

      public void setPerc_valor(String perc_valor) {
         super.put("perc_valor", perc_valor);
      }


      /**
       * The column keeps 6 fractional digits, and the setter rounds to that scale, so a stored
       * value never carries more than 6 decimals.
       */
      @Column (name="VALOR", nullable=false, precision=14, scale=6)
      @NotNull
      @Digits (integer=14, fraction=6)
      public BigDecimal getValor() {
         return super.getBigDecimal("valor");
      }

      public void setValor(BigDecimal valor) {
        // Null is stored as null without calling setScale, which would throw on null. Any other
        // value is rounded to 6 decimals with HALF_UP: 12.3456785 becomes 12.345679, 2.5 becomes
        // 2.500000, and 0.0000004 becomes 0.000000. Because setScale returns a new BigDecimal, the
        // caller's object is left unchanged.
        super.put("valor", (valor == null ? null : valor.setScale(6, java.math.RoundingMode.HALF_UP)));
      }


      @Column (name="MOTIVO", length=50)
      @Size (max=50, message="deve ter no máximo {max} caracteres")
      public String getMotivo() {
         return super.getString("motivo");
      }

      public void setMotivo(String motivo) {
         super.put("motivo", motivo);
      }


      /**
       * Date columns such as DTINI carry no validation annotations, so null is accepted and no
       * order between the dates is checked.
       */
      @Column (name="DTINI", length=23)
      public Date getDtini() {
         return super.getDate("dtini");
      }

      public void setDtini(Date dtini) {
         super.put("dtini", dtini);
      }


      /**
       * No check ties DTFIM to DTINI; an end date before the start date is stored as given.
       */
      @Column (name="DTFIM", length=23)
      public Date getDtfim() {
         return super.getDate("dtfim");
      }

      public void setDtfim(Date dtfim) {
         super.put("dtfim", dtfim);
      }


      @Column (name="ENTIDADE", length=50)
      @Size (max=50, message="deve ter no máximo {max} caracteres")
      public String getEntidade() {
         return super.getString("entidade");
      }

      public void setEntidade(String entidade) {
         super.put("entidade", entidade);
      }


      @Column (name="MESINI", nullable=false, precision=2, scale=0)
      @NotNull
      @Digits (integer=2, fraction=0)
      public Byte getMesini() {
         return super.getByte("mesini");
      }

      public void setMesini(Byte mesini) {
         super.put("mesini", mesini);
      }


      /**
       * Unlike MESINI, this month column is optional and may be null.
       */
      @Column (name="MESFIM", precision=2, scale=0)
      @Digits (integer=2, fraction=0)
      public Byte getMesfim() {
         return super.getByte("mesfim");
      }

      public void setMesfim(Byte mesfim) {
         super.put("mesfim", mesfim);
      }


      @Column (name="ANOINI", nullable=false, precision=4, scale=0)
      @NotNull
      @Digits (integer=4, fraction=0)
      public Short getAnoini() {
         return super.getShort("anoini");
      }

      public void setAnoini(Short anoini) {
         super.put("anoini", anoini);
      }


      /**
       * Optional counterpart of ANOINI with the same four-digit limit.
       */
      @Column (name="ANOFIM", precision=4, scale=0)
      @Digits (integer=4, fraction=0)
      public Short getAnofim() {
         return super.getShort("anofim");
      }

      public void setAnofim(Short anofim) {
         super.put("anofim", anofim);
      }


      @Column (name="DATA_BOLSA", length=23)
      public Date getData_bolsa() {
         return super.getDate("data_bolsa");
      }

      public void setData_bolsa(Date data_bolsa) {
         super.put("data_bolsa", data_bolsa);
      }


      @Column (name="DATA_ALT", length=23)
      public Date getData_alt() {
         return super.getDate("data_alt");
      }

      public void setData_alt(Date data_alt) {
         super.put("data_alt", data_alt);
      }


      /**
       * DATA_CANCEL and MOTIVO_CANCEL are separate optional columns; setting one does not set or
       * require the other.
       */
      @Column (name="DATA_CANCEL", length=23)
      public Date getData_cancel() {
         return super.getDate("data_cancel");
      }

      public void setData_cancel(Date data_cancel) {
         super.put("data_cancel", data_cancel);
      }


      @Column (name="MOTIVO_CANCEL", length=100)
      @Size (max=100, message="deve ter no máximo {max} caracteres")
      public String getMotivo_cancel() {
         return super.getString("motivo_cancel");
      }

      public void setMotivo_cancel(String motivo_cancel) {
         super.put("motivo_cancel", motivo_cancel);
      }


      @Column (name="OBS", length=50)
      @Size (max=50, message="deve ter no máximo {max} caracteres")
      public String getObs() {
         return super.getString("obs");
      }

      public void setObs(String obs) {
         super.put("obs", obs);
      }


      /**
       * FL_FIELD_01 to FL_FIELD_05 are identical free-text columns of up to 2000 characters each,
       * stored under keys fl_field_01 to fl_field_05.
       */
      @Column (name="FL_FIELD_01", length=2000)
      @Size (max=2000, message="deve ter no máximo {max} caracteres")
      public String getFl_field_01() {
         return super.getString("fl_field_01");
      }

      public void setFl_field_01(String fl_field_01) {
         super.put("fl_field_01", fl_field_01);
      }


      @Column (name="FL_FIELD_02", length=2000)
      @Size (max=2000, message="deve ter no máximo {max} caracteres")
      public String getFl_field_02() {
         return super.getString("fl_field_02");
      }

      public void setFl_field_02(String fl_field_02) {
         super.put("fl_field_02", fl_field_02);
      }


      @Column (name="FL_FIELD_03", length=2000)
      @Size (max=2000, message="deve ter no máximo {max} caracteres")
      public String getFl_field_03() {
         return super.getString("fl_field_03");
      }

      public void setFl_field_03(String fl_field_03) {
         super.put("fl_field_03", fl_field_03);
      }


      @Column (name="FL_FIELD_04", length=2000)
      @Size (max=2000, message="deve ter no máximo {max} caracteres")
      public String getFl_field_04() {
         return super.getString("fl_field_04");
      }

      public void setFl_field_04(String fl_field_04) {
         super.put("fl_field_04", fl_field_04);
      }


      @Column (name="FL_FIELD_05", length=2000)
      @Size (max=2000, message="deve ter no máximo {max} caracteres")
      public String getFl_field_05() {
         return super.getString("fl_field_05");
      }

      public void setFl_field_05(String fl_field_05) {
         super.put("fl_field_05", fl_field_05);
      }


      @Column (name="SERVICO", length=20)
      @Size (max=20, message="deve ter no máximo {max} caracteres")
      public String getServico() {
         return super.getString("servico");
      }

      public void setServico(String servico) {
         super.put("servico", servico);
      }


      /**
       * Optional whole number of up to 10 digits, typed as Long like NUM_BOLSA but not part of the
       * key.
       */
      @Column (name="BOLSA_PROMOCAO", precision=10, scale=0)
      @Digits (integer=10, fraction=0)
      public Long getBolsa_promocao() {
         return super.getLong("bolsa_promocao");
      }

      public void setBolsa_promocao(Long bolsa_promocao) {
         super.put("bolsa_promocao", bolsa_promocao);
      }


      @javax.persistence.Transient
      public Serializable getPK() {
          // Builds a new Ly_bolsaId from aluno and num_bolsa on each call; a later change to
          // either property does not alter an id already returned.
          Ly_bolsaId pk= new Ly_bolsaId();
          pk.setAluno(getAluno());
          pk.setNum_bolsa(getNum_bolsa());
          return pk;
      }
}
