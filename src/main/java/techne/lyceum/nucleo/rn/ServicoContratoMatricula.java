package techne.lyceum.nucleo.rn;

import java.util.Date;
import java.util.List;

import techne.data.DataMap;
import techne.lyceum.nucleo.tabela.Ly_contrato_aluno;
import techne.lyceum.nucleo.td.BoletoContratoTD;

/**
 * Serviço para validações e tratamentos referentes ao contrato do aluno.
 * 
 */
public interface ServicoContratoMatricula {
	
	
	/**
	 * Obtém o id do contrato do aluno aceito.
	 */
	public Long obterIdContratoAlunoAceito(String codAluno, Short ano, Byte periodo);
	
	
	/**
     * Obtém o contrato do aluno imagem
     */
    public DataMap obterContratoAlunoImagem(Long idContratoAluno);
	
    
    /**
     * Retorna um pdf em bytes. Ao
     * finalizar o processo de efetivação, se a flag de protocolo estiver acionada,
     * o pdf deverá estar vinculado ao protocolo, caso contrário deve retornar os bytes do pdf.
     * 
     */
    DataMap geraContrato(String codAluno, Short anoMatricula, Byte periodoMatricula,  boolean progressaoJaRealizada, boolean ehMatriculaOnline, Long ofertaCurso, DataMap tagsParametros, boolean geraEmHtml);
    
	
	/**
     * Lista todos os contrato do aluno com o arquivo. 
     */
    List<DataMap> listarContratosAluno(String codAluno, Short ano, Byte semestre);
    
    
    /**
     * Retorna contrato do aluno. 
     */
    DataMap obterContratoAluno(Long idContratoAluno);
    
    
    /**
     * Retorna contrato do aluno. 
     */
    DataMap obterContratoAluno(String codAluno, Short ano, Byte semestre); 
    
    
    /**
     * Insere contrato do aluno. 
     */
    Ly_contrato_aluno inserirContratoAlunoAceito(String codAluno, Short ano, Byte semestre, Long ofertaDeCurso, Boolean contratoAceito, Date dataAceite, Boolean presencial); 
    
    /**
     * Altera contrato do aluno. 
     */
    void atualizarContratoAlunoAceito(Long idContratoAluno, String codAluno, Short ano, Byte semestre, Long ofertaDeCurso, Boolean contratoAceito, Date dataAceite, Boolean presencial); 
    
    
    /**
     * Insere contrato do aluno imagem. 
     */
    void inserirContratoAlunoImagem(Long idContratoAluno, String htmlContrato, byte[] ContratoDoc, String extensaoDoc); 
    
    
    /**
     * Exclui contrato do aluno imagem. 
     */
    void removerContratoAlunoImagem(Long idContratoAluno); 
    
    /**
     * Exclui contrato do aluno. 
     */
    void removerContratoAluno(Long idContratoAluno); 

    
    /**
     * Retorna um pdf em bytes do ensino superior ou um pdf em bytes e um id do arquivo do contrato do curso. Ao
     * finalizar o processo de efetivação, se a flag de protocolo estiver acionada,
     * o pdf deverá estar vinculado ao protocolo, caso contrário deve retornar os bytes do pdf.
     * 
     */
    public DataMap obterCurriculoContrato(String codAluno, Short serie, Long ofertaCurso, boolean temBolsaProuniAtiva);
    
    /**
     * Retorna um pdf em bytes do ensino básico ou um pdf em bytes e um id do arquivo do contrato do curso. Ao
     * finalizar o processo de efetivação, se a flag de protocolo estiver acionada,
     * o pdf deverá estar vinculado ao protocolo, caso contrário deve retornar os bytes do pdf.
     * 
     */
    public DataMap obterCurriculoContratoEnsBasico(String codAluno, String curso, String turno, String curriculo, Short serie, boolean temBolsaProuniAtiva) ;
    
    
    /**
     * Retorna um contrato
     */
    public DataMap obterContrato(String contratoCurriculo);
    
    /**
     * Retorna um contrato
     */
    public String obterContrato(String curso, String turno, String curriculo, Short serie, 
            String unidade_fisica, boolean temBolsaProuniAtiva);
    
    
    /**
     * Exclui contrato
     */
    public void removerContrato(String codAluno);
    
    
    /**
     * Gera contrato aluno aceito
     */
    public  DataMap gerarContratoAluno(String matricula, String codigoCurso, Short anoLetivo, Byte semestreLetivo, boolean geraPdf,
                                       boolean gerarImagem, String token, boolean aceito, boolean gerarBoleto, boolean geraMatumSemCount);
    
    
    /**
     * Gera contrato aluno aceito
     * Não usar em outro método a não ser o 'gerarContratoAluno'.
     * Método criado para gravar status do contrato do aluno se houver parcelas duplicadas no banco. 
     */
    public  DataMap gerarContratoAlunoRollback(String matricula, String codigoCurso, Short anoLetivo, Byte semestreLetivo, boolean geraPdf,
                                       boolean gerarImagem, String token, boolean aceito, boolean gerarBoleto, boolean geraMatumSemCount, boolean rollback);
    
    
    
    /**
     * Salva arquivo do contrato do curso assinado. 
     */
    public Long aceitarContratoAluno(String codAluno, String htmlContrato, Boolean contratoAceito, Boolean presencial);
    
    /**
     * Salva arquivo do contrato do curso assinado. 
     */
    public Long aceitarContratoAluno(String codAluno, String Contrato, Short Ano, Byte Periodo, Long OfertaCurso,
            Boolean contratoAceito, byte[] ContratoDoc, String extensaoDoc);
    
    /**
     * Verifica se o contrato já existe e foi aceito
     */
    boolean existeContratoAceito(String codAluno, Short ano, Byte periodo);
    
    
    /**
     * Verifica se o contrato já existe e não foi aceito
     */
    boolean existeContratoNaoAceito(String codAluno);

    
    /**
     * Busca o contrato já existe e foi aceito
     */
    DataMap buscaContratoImagemAluno(String codAluno, Short ano, Byte periodo);
    
    
    /**
     * Overload of the documented geraBoleto below. It identifies the student by usuario and the
     * course by codCurso instead of the contract file code codigoAnxs, and it takes no due date.
     * The geraPDF, manual and boletoContrato parameters share names and types with that overload.
     * The rule for a null boletoContrato is stated only there, so do not assume it also holds
     * here.
     */
    Long geraBoleto(String usuario, String codCurso, Short anoLetivo, Byte semestreLetivo, String cpf, boolean geraPDF, boolean manual, BoletoContratoTD boletoContrato);
    
    /**
     * Gera boleto do Ensino Básico
     * @param matricula - codigo matricular do aluno
     * @param codigoAnxs - Código do arquivo do contrato do Aluno
     * @param anoLetivo - Ano letivo
     * @param semestreLetivo - Semestre letivo
     * @param cpf - CPF
     * @param geraPDF - Se o arquivo deverá ser gerado em PDF
     * @param manual - Se deverá ser gerado manualmente sem solicitação do sistema
     * @param boletoContrato - Detalhes do Boleto. Se for nulo, os detalhes serão pegos do detalheFinanceiro do contrato do aluno.
     * @param vencimento - Vencimento do boleto
     */
    public Long geraBoleto(String matricula, String codigoAnxs, Short anoLetivo, Byte semestreLetivo, String cpf, boolean geraPDF, boolean manual, BoletoContratoTD boletoContrato, Date vencimento);
    

	/**
	 * Builds a contract result from the template bytes in modelo, named by modeloNome, and the
	 * values in dadosGerador, which is the same DataMap type geraContrato receives. isAssinado is
	 * a Boolean wrapper rather than a primitive, so callers can pass null as well as true or
	 * false.
	 */
	public DataMap gerarContratoComTags(DataMap dadosGerador, byte[] modelo, String modeloNome, Boolean isAssinado);

 
}
