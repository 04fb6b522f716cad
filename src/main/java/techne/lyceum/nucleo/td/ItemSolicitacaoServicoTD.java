/*
 * Carries one service line of a student's service request: the service and debit codes, the
 * quantity, the total and unit cost, notes, a decision flag, a delivery period, payment and
 * authorisation flags, an attachment code, and two sets of detail and authorisation records.
 * Besides the no-argument constructor, two constructors set only some of the fields, and
 * everything else is filled through setters. It implements Serializable, and Java serialization of
 * an instance succeeds only when every non-null field value is itself serializable.
 */
package techne.lyceum.nucleo.td;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Set;

import techne.lyceum.nucleo.modelo.Andamento;
import techne.lyceum.nucleo.modelo.DocumentosEntregues;
import techne.lyceum.nucleo.modelo.ImagemDocumento;
import techne.lyceum.nucleo.modelo.LancamentoDebito;

public class ItemSolicitacaoServicoTD implements Serializable {

	/**
	 * Fixed at 1L; changing it makes instances serialized with the old value fail to deserialize
	 * with InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;
	private  String idNaSessao;
	private String codAluno;
     private LancamentoDebito lancamentoDebito;
      private String codServico;
     private String codLanc;
     /**
      * A primitive long, so an unset quantity reads 0, not null.
      */
     private long qtd;
     private BigDecimal valorTotal;
     private String obs;
     private String provaRevisao;
     /**
      * A nullable Character, so an item with no decision yet holds null instead of a letter.
      */
     private Character deferido;
     private String descricao;
     private BigDecimal custoUnitario;
     /**
      * These flags are Boolean wrappers that start as null; unboxing one into a boolean, for
      * example in an if test, throws NullPointerException until it has been set.
      */
     private Boolean revisaoProva;
     /**
      * A primitive short, so the delivery period reads 0 when unset and cannot exceed 32767.
      */
     private short prazoEntrega;
     private Boolean exigeAutorizacao;
     private Boolean obsVisivel;
     private Boolean pagamentoPreExecucao;//Informa se o pagamento deve ser exigido na solicitacao ou pode ser postergado para a execucao do servico
     private String codArquivoAnexo;

    /**
     * The LinkedHashSet keeps details in the order they were added, while the HashSet below keeps
     * no order. Both start empty with initial capacity 0 and grow on the first add, so their
     * getters return null only after a setter or the full constructor has stored null.
     */
    private Set<DetalheSolicitacaoTD> detalheSolicitacaos = new LinkedHashSet<DetalheSolicitacaoTD>(0);
     private Set<AutorizacaoAlunoTD> autorizacaoAlunos = new HashSet<AutorizacaoAlunoTD>(0);
  

    public ItemSolicitacaoServicoTD() {
    }

	
  
    /**
     * Stores only codServico and qtd. Every other field keeps its default, so the two sets stay
     * empty and the wrapper fields stay null.
     */
    public ItemSolicitacaoServicoTD(Long itemSolicitacao, SolicitacaoServicoTD solicitacaoServico, String codServico, long qtd) {
       
        this.codServico = codServico;
        this.qtd = qtd;
    }
   

    /**
     * Assigns the debit, the quantity, the notes, the revision text, the decision flag and the two
     * sets. The sets are the caller's own objects, so a null argument makes the matching getter
     * return null, and later changes the caller makes show here. codServico is not assigned and
     * stays null.
     */
    public ItemSolicitacaoServicoTD(Long itemSolicitacao, SolicitacaoServicoTD solicitacaoServico, LancamentoDebito lancamentoDebito, String servicoSecretaria, long qtd, String obs, String provaRevisao, Character deferido, Set<DocumentosEntregues> documentosEntregueses, Set<Andamento> andamentos, Set<LancamentoDebito> lancamentoDebitos, ImagemDocumento imagemDocumento, Set<DetalheSolicitacaoTD> detalheSolicitacaos, Set<AutorizacaoAlunoTD> autorizacaoAlunos) {
       
        this.lancamentoDebito = lancamentoDebito;
        this.qtd = qtd;
        this.obs = obs;
        this.provaRevisao = provaRevisao;
        this.deferido = deferido;
    
        this.detalheSolicitacaos = detalheSolicitacaos;
        this.autorizacaoAlunos = autorizacaoAlunos;
    }


	/**
	 * The accessor is named getLancDebito while the field is lancamentoDebito, so bean tools that
	 * derive property names from accessors see this property as lancDebito.
	 */
	public LancamentoDebito getLancDebito() {
        return this.lancamentoDebito;
    }
    
    public void setLancDebito(LancamentoDebito lancamentoDebito) {
        this.lancamentoDebito = lancamentoDebito;
    }
     
    public String getCodServico() {
        return this.codServico;
    }
    
    public void setCodServico(String codServico) {
        this.codServico = codServico;
    }
   
    public long getQtd() {
        return this.qtd;
    }
    
    public void setQtd(long qtd) {
        this.qtd = qtd;
    }
    public String getObs() {
        return this.obs;
    }
    
    public void setObs(String obs) {
        this.obs = obs;
    }
    public String getProvaRevisao() {
        return this.provaRevisao;
    }
    
    public void setProvaRevisao(String provaRevisao) {
        this.provaRevisao = provaRevisao;
    }
    public Character getDeferido() {
        return this.deferido;
    }
    
    public void setDeferido(Character deferido) {
        this.deferido = deferido;
    }
  
    /**
     * Returns the live set, so adding to or removing from it changes this item.
     */
    public Set<DetalheSolicitacaoTD> getDetalheSolicitacaos() {
        return this.detalheSolicitacaos;
    }
    
    public void setDetalheSolicitacaos(Set<DetalheSolicitacaoTD> detalheSolicitacaos) {
        this.detalheSolicitacaos = detalheSolicitacaos;
    }
    public Set<AutorizacaoAlunoTD> getAutorizacaoAlunos() {
        return this.autorizacaoAlunos;
    }
    
    public void setAutorizacaoAlunos(Set<AutorizacaoAlunoTD> autorizacaoAlunos) {
        this.autorizacaoAlunos = autorizacaoAlunos;
    }

	/**
	 * valorTotal is stored exactly as given; nothing in this class computes it from qtd and
	 * custoUnitario.
	 */
	public BigDecimal getValorTotal() {
		return valorTotal;
	}

	public void setValorTotal(BigDecimal valorTotal) {
		this.valorTotal = valorTotal;
	}

	public String getIdNaSessao() {
		return idNaSessao;
	}

	/**
	 * The parameter is spelled idNaSecao, but it sets idNaSessao.
	 */
	public void setIdNaSessao(String idNaSecao) {
		this.idNaSessao = idNaSecao;
	}


	public String getCodLanc() {
		return codLanc;
	}


	public void setCodLanc(String codLanc) {
		this.codLanc = codLanc;
	}


	public String getCodAluno() {
		return codAluno;
	}


	public void setCodAluno(String codAluno) {
		this.codAluno = codAluno;
	}


	public String getDescricao() {
		return descricao;
	}


	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}


	public BigDecimal getCustoUnitario() {
		return custoUnitario;
	}


	public void setCustoUnitario(BigDecimal custoUnitario) {
		this.custoUnitario = custoUnitario;
	}


	public Boolean getRevisaoProva() {
		return revisaoProva;
	}


	public void setRevisaoProva(Boolean revisaoProva) {
		this.revisaoProva = revisaoProva;
	}


	public short getPrazoEntrega() {
		return prazoEntrega;
	}


	public void setPrazoEntrega(short prazoEntrega) {
		this.prazoEntrega = prazoEntrega;
	}


	public Boolean getExigeAutorizacao() {
		return exigeAutorizacao;
	}


	public void setExigeAutorizacao(Boolean exigeAutorizacao) {
		this.exigeAutorizacao = exigeAutorizacao;
	}


	public Boolean getObsVisivel() {
		return obsVisivel;
	}


	public void setObsVisivel(Boolean obsVisivel) {
		this.obsVisivel = obsVisivel;
	}


	public Boolean getPagamentoPreExecucao() {
		return pagamentoPreExecucao;
	}


	public void setPagamentoPreExecucao(Boolean pagamentoPreExecucao) {
		this.pagamentoPreExecucao = pagamentoPreExecucao;
	}


	public String getCodArquivoAnexo() {
		return codArquivoAnexo;
	}


	public void setCodArquivoAnexo(String codArquivoAnexo) {
		this.codArquivoAnexo = codArquivoAnexo;
	}

	
}
