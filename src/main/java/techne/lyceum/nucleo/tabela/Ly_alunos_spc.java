/*
 * Maps one row of LY_ALUNOS_SPC, keyed by a COBRANCA number, with a required amount and user. It
 * also has optional dates, user and file names for the pickup and sending steps described on each
 * getter. Every setter puts its value into the Entidade map under a lowercase key, and the getter
 * of the same name reads it back, with JPA and Bean Validation driven by the getter annotations.
 * The key has no generation strategy and is @NotNull, so the caller must set COBRANCA before the
 * row can be stored, and getPK returns that value alone.
 */
package techne.lyceum.nucleo.tabela;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Transient;
import javax.validation.constraints.Digits;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

import techne.data.Entidade;

@Entity
@Table(name="LY_ALUNOS_SPC")
public class Ly_alunos_spc extends Entidade implements Serializable {

    private static final long serialVersionUID = 1L;

    @Id
   /**
    * -- Configurar FK Ly_alunos_spc Ly_cobranca
    * IDENTIFYING RELATIONSHIP PKID OVERRIDE
    * P FK1 PK<Ly_cobranca>
    */
    @Column(name="COBRANCA", nullable=false, scale=0, precision=10)
    @NotNull
    @Digits(integer=10, fraction=0)
    public Long getCobranca() {
        return super.getLong("cobranca");
    }

    public void setCobranca(Long cobranca) {
        super.put("cobranca", cobranca);
    }

    @Column(name="VALOR", nullable=false, scale=2, precision=10)
    @NotNull
    @Digits(integer=10, fraction=2)
    public BigDecimal getValor() {
        return super.getBigDecimal("valor");
    }

    public void setValor(BigDecimal valor) {
        super.put("valor", valor == null ?
            null : valor.setScale(2, RoundingMode.HALF_UP));
    }

   /**
    * Usuário que realizou a ação
    */
    @Column(name="USUARIO", nullable=false, length=20)
    @NotNull
    @Size(max=20, message="deve ter no máximo {max} caracteres")
    public String getUsuario() {
        return super.getString("usuario");
    }

    public void setUsuario(String usuario) {
        super.put("usuario", usuario);
    }

   /**
    * Data que o arquivo foi retirado para envio
    */
    @Column(name="DT_RETIRADA", nullable=true, length=23)
    public Date getDt_retirada() {
        return super.getDate("dt_retirada");
    }

    public void setDt_retirada(Date dt_retirada) {
        super.put("dt_retirada", dt_retirada);
    }

   /**
    * Data que o dado foi enviado para o banco
    */
    @Column(name="DT_ENVIO", nullable=true, length=23)
    public Date getDt_envio() {
        return super.getDate("dt_envio");
    }

    public void setDt_envio(Date dt_envio) {
        super.put("dt_envio", dt_envio);
    }

   /**
    * Usuário que retirou o registro para envio
    */
    @Column(name="USUARIO_RETIROU", nullable=true, length=20)
    @Size(max=20, message="deve ter no máximo {max} caracteres")
    public String getUsuario_retirou() {
        return super.getString("usuario_retirou");
    }

    public void setUsuario_retirou(String usuario_retirou) {
        super.put("usuario_retirou", usuario_retirou);
    }

   /**
    * Arquivo com os dados enviados para o SPC
    */
    @Column(name="ARQUIVO_ENVIO", nullable=true, length=100)
    @Size(max=100, message="deve ter no máximo {max} caracteres")
    public String getArquivo_envio() {
        return super.getString("arquivo_envio");
    }

    public void setArquivo_envio(String arquivo_envio) {
        super.put("arquivo_envio", arquivo_envio);
    }

   /**
    * Arquivo com os dados retirados do SPC
    */
    @Column(name="ARQUIVO_RETIRADA", nullable=true, length=100)
    @Size(max=100, message="deve ter no máximo {max} caracteres")
    public String getArquivo_retirada() {
        return super.getString("arquivo_retirada");
    }

    public void setArquivo_retirada(String arquivo_retirada) {
        super.put("arquivo_retirada", arquivo_retirada);
    }

    @Transient
    @Override
    public Serializable getPK() {
        return getCobranca();
    }

}
