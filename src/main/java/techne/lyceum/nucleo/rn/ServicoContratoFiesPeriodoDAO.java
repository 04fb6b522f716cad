package techne.lyceum.nucleo.rn;

import java.util.Date;
import java.util.List;

import techne.data.DataMap;
import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_contrato_fies;
import techne.lyceum.nucleo.tabela.Ly_contrato_fies_periodo;

/**
 * Serviço de acesso a DAO para a tabela 'ly_contrato_fies_periodo'.
 * 
 */
public interface ServicoContratoFiesPeriodoDAO extends IServicoDAO<Ly_contrato_fies_periodo> {

    /**
     * Lista contratos fies por ano e período.
     */
    List<DataMap> listarPeriodosContratosFies(String codAluno, Byte periodo, Short ano,
            String unidadeEnsino, String unidadeFisica, String serie, String curriculo, String turno,
            String curso) ;
    
    /**
     * Retorna mensagem de confirmação quando usuário atualiza unidade curricular com numeo
     * de contratos fies acima do numero de matriculas por unidade curricular.
     */
    Boolean verificaNumeroContratosPorId(String idContrato);
    
    /**
     * Retorna detalhes referentes a FIES quando usuário clica em link de contrato fies na lupa de situação financeira
     */
    DataMap buscaContratoPeriodoBolsa(Long idContratoPeriodo);

    /**
     * Obtem dados referentes a gestão de FIES para o sistema atendimento.
     */
    List<DataMap> buscarGestaoFIES(Short ano, Byte periodo, Date dataRecebimento, String unidadeEnsino);

    /**
     * Obtem dados referentes a gestão de FIES por unidade fisica.
     */
    List<DataMap> buscarGestaoFIESUnidadeFisica(Short ano, Byte periodo, Date dataRecebimento, String unidadeFisica);

    /**
     * Obtem dados referentes a gestão de FIES por curso.
     */
    List<DataMap> buscarGestaoFIESCurso(Short ano, Byte periodo, Date dataRecebimento, String curso);

    /**
     * Irá verificar no período se foi a alguma situação no MAEC referente ao período que será excluido.
     */
    Boolean validaExclusaoDeContratoPeriodoFies(String idContratoPeriodo);

    /**
     * Incluir um contrato FIES e um período dele
     */
    void inserirContratoEContratoAnoPeriodo(Ly_contrato_fies contrato, Ly_contrato_fies_periodo periodo);

    /**
     * Busca o período de contrato FIES pela chave.
     */
    Ly_contrato_fies_periodo buscaContrato(Long chaveContrato);

    /**
     * Altera um contrato FIES e um período dele
     */
    void alterarContratoEContratoAnoPeriodo(Ly_contrato_fies contrato, Ly_contrato_fies_periodo periodo);
    
    /**
     *  Carrega contratos do aluno que estão sem o semestre ou sem as parcelas
     * 
    */
    List<DataMap> carregarContratosFies(String codArquivo);
    
    
    /**
     * Executa o Processo de Lote de Retificação Fies.
     * 
     */
    void executaProcessoContratoFiesLote(String codUsuario, 
    							               Long idProcesso, 
    							                Short ano, 
    							             Byte periodo, 
    							                String codArquivo);

    /**
     * Lista o Processo de Lote de Retificação Fies.
     * 
     */
    List<DataMap> listarProcessosContratoFiesLote(String codUsuario);
}
