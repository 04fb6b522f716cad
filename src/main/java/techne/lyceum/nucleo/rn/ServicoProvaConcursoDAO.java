package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.data.DataMap;
import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_prova_concurso;

/**
 * Service contract for Ly_prova_concurso records. It adds concurso-specific lookups and a
 * replication operation to the generic IServicoDAO methods.
 */
public interface ServicoProvaConcursoDAO extends IServicoDAO<Ly_prova_concurso> {

    List<Ly_prova_concurso> listarProvaConcurso(String codigoAreaEtapa,
            String anoEditalParam, String codigoAreaParam,
            String codigoEtapaParam, String codigoCursoParam,
            String codigoTurnoParam, String numero, String nome,
            String cpf, String rg, String num_inscricao, String sexo);

    List<DataMap> listarProvasConcurso(String area);

    public DataMap obterAreaEtapa(String pArea, String pEtapa);

    void replicarProva(String codigoProva, String pCodigo, Short pNumeroEtapa);

    Ly_prova_concurso obterQuestoes(String codConcurso, String codEtapaProva);
    
    Ly_prova_concurso obter(String curso, String turno, String area, String etapa);
}
