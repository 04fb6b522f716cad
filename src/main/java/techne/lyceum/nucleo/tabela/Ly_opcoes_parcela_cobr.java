/*
 * Maps one row of table LY_OPCOES_PARCELA_COBR as a JPA entity whose column values live in the
 * inherited Entidade store rather than in fields. Each getter reads, and each setter writes, the
 * same lowercase key that matches its column name, so a getter and its setter must keep that key
 * spelled identically. The annotations on the getters carry both the column mapping and the Bean
 * Validation limits, and getPK hands the single key column back to Entidade callers.
 */
package techne.lyceum.nucleo.tabela;

import java.io.Serializable;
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
@Table(name = "LY_OPCOES_PARCELA_COBR")
public class Ly_opcoes_parcela_cobr extends Entidade implements Serializable {

	private static final long serialVersionUID = 1L;

	@Id
    @Column(name = "CURSO", nullable = false, length = 20)
    @NotNull
    @Size(max = 20, message = "deve ter no máximo {max} caracteres")
    public String getCurso() 
    {
        return super.getString ("curso");
    }

    public void setCurso (String curso) 
    {
        super.put ("curso", curso);
    }

    @Column(name = "ANO", nullable = false, precision = 4, scale = 0)
    @NotNull
    @Digits(integer = 4, fraction = 0)
    public Short getAno() 
    {
        return super.getShort ("ano");
    }

    public void setAno (Short ano) 
    {
        super.put ("ano", ano);
    }

    @Column(name = "PERIODO", precision = 2, scale = 0)
    @Digits(integer = 2, fraction = 0)
    public Byte getPeriodo() 
    {
        return super.getByte ("periodo");
    }

    public void setPeriodo (Byte periodo) 
    {
        super.put ("periodo", periodo);
    }

    @Column(name = "PRAZO", nullable = false, length = 23)
    @NotNull
    public Date getPrazo() 
    {
        return super.getDate ("prazo");
    }

    public void setPrazo (Date prazo) 
    {
        super.put ("prazo", prazo);
    }

    /**
     * Both parcel bounds are required and take at most three integer digits, so 999 passes and
     * 1000 fails; the same limits apply to max_parcelas below.
     */
    @Column(name = "MIN_PARCELAS", nullable = false, precision = 3, scale = 0)
    @NotNull
    @Digits(integer = 3, fraction = 0)
    public Short getMin_parcelas() 
    {
        return super.getShort ("min_parcelas");
    }

    public void setMin_parcelas (Short min_parcelas) 
    {
        super.put ("min_parcelas", min_parcelas);
    }

    @Column(name = "MAX_PARCELAS", nullable = false, precision = 3, scale = 0)
    @NotNull
    @Digits(integer = 3, fraction = 0)
    public Short getMax_parcelas() 
    {
        return super.getShort ("max_parcelas");
    }

    public void setMax_parcelas (Short max_parcelas) 
    {
        super.put ("max_parcelas", max_parcelas);
    }

    @Column(name = "GRUPO_ENCARGO", length = 20)
    @Size(max = 20, message = "deve ter no máximo {max} caracteres")
    public String getGrupo_encargo() 
    {
        return super.getString ("grupo_encargo");
    }

    public void setGrupo_encargo (String grupo_encargo) 
    {
        super.put ("grupo_encargo", grupo_encargo);
    }

    @Column(name = "GRUPO_DESC", length = 20)
    @Size(max = 20, message = "deve ter no máximo {max} caracteres")
    public String getGrupo_desc() 
    {
        return super.getString ("grupo_desc");
    }

    public void setGrupo_desc (String grupo_desc) 
    {
        super.put ("grupo_desc", grupo_desc);
    }

    @Column(name = "CONSIDERA_PRIMEIRA", nullable = false, length = 1)
    @NotNull
    @Size(max = 1, message = "deve ter no máximo {max} caracteres")
    public String getConsidera_primeira() 
    {
        return super.getString ("considera_primeira");
    }

    public void setConsidera_primeira (String considera_primeira) 
    {
        super.put ("considera_primeira", considera_primeira);
    }

    @Column(name = "FATURA_COBRANCA", nullable = false, length = 1)
    @NotNull
    @Size(max = 1, message = "deve ter no máximo {max} caracteres")
    public String getFatura_cobranca() 
    {
        return super.getString ("fatura_cobranca");
    }

    public void setFatura_cobranca (String fatura_cobranca) 
    {
        super.put ("fatura_cobranca", fatura_cobranca);
    }

    @Column(name = "GERA_BOLETO", nullable = false, length = 1)
    @NotNull
    @Size(max = 1, message = "deve ter no máximo {max} caracteres")
    public String getGera_boleto() 
    {
        return super.getString ("gera_boleto");
    }

    public void setGera_boleto (String gera_boleto) 
    {
        super.put ("gera_boleto", gera_boleto);
    }

    /**
     * When MENSAGEM exceeds its limit, the {max} placeholder in the validation message is filled
     * with 2000.
     */
    @Column(name = "MENSAGEM", nullable = false, length = 2000)
    @NotNull
    @Size(max = 2000, message = "deve ter no máximo {max} caracteres")
    public String getMensagem() 
    {
        return super.getString ("mensagem");
    }

    public void setMensagem (String mensagem) 
    {
        super.put ("mensagem", mensagem);
    }

    @Column(name = "UTILIZA_MATRICULA", nullable = false, length = 1)
    @NotNull
    @Size(max = 1, message = "deve ter no máximo {max} caracteres")
    public String getUtiliza_matricula() 
    {
        return super.getString ("utiliza_matricula");
    }

    public void setUtiliza_matricula (String utiliza_matricula) 
    {
        super.put ("utiliza_matricula", utiliza_matricula);
    }

    @Column(name = "UTILIZA_INGRESSO", nullable = false, length = 1)
    @NotNull
    @Size(max = 1, message = "deve ter no máximo {max} caracteres")
    public String getUtiliza_ingresso() 
    {
        return super.getString ("utiliza_ingresso");
    }

    public void setUtiliza_ingresso (String utiliza_ingresso) 
    {
        super.put ("utiliza_ingresso", utiliza_ingresso);
    }

    @Column(name = "LIMITA_NUM_MAX_PARCELA", length = 1)
    @Size(max = 1, message = "deve ter no máximo {max} caracteres")
    public String getLimita_num_max_parcela() 
    {
        return super.getString ("limita_num_max_parcela");
    }

    public void setLimita_num_max_parcela (String limita_num_max_parcela) 
    {
        super.put ("limita_num_max_parcela", limita_num_max_parcela);
    }

	@Transient
	@Override
	public Serializable getPK ()
	{
		return getCurso ();
	}
}
