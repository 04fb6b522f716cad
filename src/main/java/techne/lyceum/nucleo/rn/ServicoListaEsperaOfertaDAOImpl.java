/*
 * Spring bean that serves the course-offer waiting list. validarOperacao blocks a second row for
 * the same prospect, course offer and option, and it queries only on insert or on an update that
 * changes one of those three keys. preOperacao fills in defaults. On insert with no ORDEM it
 * computes the next position through obtemUltimaOrdemDaListaEspera. On insert or update with no
 * inclusion date it stamps the current time from servicoData.
 */
package techne.lyceum.nucleo.rn;

import java.util.HashMap;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.nucleo.rn.dao.ServicoListaEsperaOfertaDAOBase;
import techne.lyceum.nucleo.tabela.Ly_lista_espera_oferta;
import techne.lyceum.util.Validacoes;

@Service("servicoListaEsperaOfertaDAO")
public class ServicoListaEsperaOfertaDAOImpl extends ServicoListaEsperaOfertaDAOBase implements ServicoListaEsperaOfertaDAO {

    /**
     * Supplies the current date and time used to fill DATA_INCLUSAO.
     */
    @Autowired
    ServicoData servicoData;
    
	@Override
	protected void validarOperacao(Ly_lista_espera_oferta entidadeVelha, 
	                               Ly_lista_espera_oferta entidadeNova,
		 						   OperacaoDAO operacao) {
		
		// Rejects an insert, or an update that changes them, when a row with the same prospect,
		// course offer and option already exists.
		if (operacao.equals(OperacaoDAO.INSERCAO) || 
			(operacao.equals(OperacaoDAO.ALTERACAO) &&
			 !(iguais(entidadeVelha.getId_prospecto_captacao(), entidadeNova.getId_prospecto_captacao()) &&
			   iguais(entidadeVelha.getOferta_de_curso(), entidadeNova.getOferta_de_curso()) &&
			   iguais(entidadeVelha.getId_opcoes_oferta(), entidadeNova.getId_opcoes_oferta())))) { 

		    // Reached on insert, or on an update that changes a key. An update that keeps all
		    // three keys skips this query, because its own row would match. Parameter keys must
		    // match the :names in this text.
		    String sql = "SELECT 1 FROM LY_LISTA_ESPERA_OFERTA " +
		            "WHERE ID_PROSPECTO_CAPTACAO =:idProspecto " +
		            "AND OFERTA_DE_CURSO = :ofertaCurso " +
		            "AND ID_OPCOES_OFERTA =:idOpcaoOferta ";
	        
		    DataMap params = new DataMap();
	        params.put("idProspecto", entidadeNova.getId_prospecto_captacao());
	        params.put("ofertaCurso", entidadeNova.getOferta_de_curso());
	        params.put("idOpcaoOferta", entidadeNova.getId_opcoes_oferta());
	        
	        // Any matching row aborts the save with the localized message.
	        if(getRepositorio().existeRegistroSql(sql, params)) {
	            throw new LyceumException(MensagemLyceum.get("ServicoListaEsperaOfertaDAO.validarOperacao.ja.cadastrado.lista.espera"));
	        }
		}
	}
	
	/**
	 * Null-aware equality: two nulls count as equal, while a null and a value do not.
	 */
	private boolean iguais(Object a, Object b) {
	    return a == null ? b == null : a.equals(b);
	}
	
    @Override
    protected void preOperacao(Ly_lista_espera_oferta entidadeVelha, 
                               Ly_lista_espera_oferta entidadeNova, 
                               OperacaoDAO operacao) {
        
        // An ORDEM supplied by the caller is kept; only an empty one on insert is computed.
        if (operacao == OperacaoDAO.INSERCAO && Validacoes.ehNullOuVazio(entidadeNova.getOrdem())) {
            
            entidadeNova.setOrdem(obtemUltimaOrdemDaListaEspera(entidadeNova.getId_prospecto_captacao(), 
                                                                entidadeNova.getOferta_de_curso(), 
                                                                entidadeNova.getId_opcoes_oferta()));
        }
        
        // Updates also get the current time when the date is empty.
        if ((operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) && 
            Validacoes.ehNullOuVazio(entidadeNova.getData_inclusao())) {
            
            entidadeNova.setData_inclusao(servicoData.getDataHoraCorrenteDate());
        }
    }
	
	/**
	 * Returns MAX(ORDEM) + 1 among rows sharing the prospect and course offer, narrowed to the option
	 * when one is given. Returns 1 when no row matches or the result is empty. Example: existing
	 * orders 1, 2 and 3 give 4.
	 */
	private Short obtemUltimaOrdemDaListaEspera(Long idProspectoCaptacao, Long ofertaDeCurso, Long idOpcoesOferta) {
	    
        // Both required-field checks gather into one exception that is raised afterwards, so the
        // query never runs without a prospect and an offer. idOpcoesOferta is optional.
        LyceumException lex = new LyceumException();
        
        Validacoes.validarCampoObrigatorio(idProspectoCaptacao, "ID Prospecto Captação", lex);
        Validacoes.validarCampoObrigatorio(ofertaDeCurso, "Oferta de Curso", lex);
        
        Validacoes.lancarLyceumException(lex);
	    
	    // ISNULL turns the MAX of an empty set into 0, so the first entry gets 0 + 1 = 1.
	    StringBuilder sql = 
	            new StringBuilder(" SELECT ISNULL(MAX(ORDEM), 0) AS ORDEM ")
	            .append(" FROM LY_LISTA_ESPERA_OFERTA ")
	            .append(" WHERE ID_PROSPECTO_CAPTACAO = :idProspectoCaptacao ")
	            .append("   AND OFERTA_DE_CURSO = :ofertaDeCurso ");
	    
	    Map<String, Object> params = new HashMap<String, Object>();
	    params.put("idProspectoCaptacao", idProspectoCaptacao);
	    params.put("ofertaDeCurso", ofertaDeCurso);
	    
	    // Without an option, the maximum spans every option of that offer for the prospect.
	    if (!Validacoes.ehNullOuVazio(idOpcoesOferta)) {
	        
	        sql.append(" AND ID_OPCOES_OFERTA = :idOpcoesOferta ");
	        params.put("idOpcoesOferta", idOpcoesOferta);
	    }
	    
	    DataMap ret =  getRepositorio().buscaResultadoUnicoSql(sql.toString(), params);
	    
	    // Fallback used when ehNullOuVazio holds for the returned row.
	    Short ordemObtida = (short)1;
	    
	    if (!Validacoes.ehNullOuVazio(ret)) {
	        
	        // A short plus 1 is computed as an int, so the cast narrows it back; a maximum of
	        // 32767 would wrap to a negative value.
	        ordemObtida = (short) (ret.getShort("ORDEM") + 1);
	    }
	    
	    return ordemObtida;
	}
}
