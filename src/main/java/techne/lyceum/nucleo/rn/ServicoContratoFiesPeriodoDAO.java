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
    List<DataMap> listarPeriodosContratosFies(String codigoCurso, Byte semestreDigitado, Short anoDigitado,
            String statusContrato, String nome, String cpf, String codigoMatriculaAluno, String codUnidadeFisica,
            String codUnidadeCursoLista) ;
    
    /**
     * Retorna mensagem de confirmação quando usuário atualiza unidade curricular com numeo
     * de contratos fies acima do numero de matriculas por unidade curricular.
     */
    Boolean verificaNumeroContratosPorId(String ano);
    
    /**
     * Retorna detalhes referentes a FIES quando usuário clica em link de contrato fies na lupa de situação financeira
     */
    DataMap buscaContratoPeriodoBolsa(Long chave);

    /**
     * Obtem dados referentes a gestão de FIES para o sistema atendimento.
     */
    List<DataMap> buscarGestaoFIES(Short ano, Byte semestre, Date dataExecucao, String codigoUnidade);

    /**
     * Obtem dados referentes a gestão de FIES por unidade fisica.
     */
    List<DataMap> buscarGestaoFIESUnidadeFisica(Short ano, Byte semestre, Date dataExecucao, String codigoUnidade);

    /**
     * Obtem dados referentes a gestão de FIES por curso.
     */
    List<DataMap> buscarGestaoFIESCurso(Short ano, Byte semestre, Date dataExecucao, String codigoCurso);

    /**
     * Irá verificar no período se foi a alguma situação no MAEC referente ao período que será excluido.
     */
    Boolean validaExclusaoDeContratoPeriodoFies(String codigoCurso);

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
    List<DataMap> carregarContratosFies(String matricula);
    
    
    /**
     * Executa o Processo de Lote de Retificação Fies.
     * 
     */
    void executaProcessoContratoFiesLote(String matricula, 
    							               Long codigoFilial, 
    							                Short anoLetivo, 
    							             Byte semestreLetivo, 
    							                String codigoRegime);

    /**
     * Lista o Processo de Lote de Retificação Fies.
     * 
     */
    List<DataMap> listarProcessosContratoFiesLote(String matricula);
}
