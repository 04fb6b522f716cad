/*
 * Spring service that reads and writes LY_AVALIACAO_GABARITO through the repository inherited from
 * ServicoAvaliacaoGabaritoDAOBase. The listing builds a SELECT whose WHERE clause grows by one
 * bound condition per supplied filter. On insert and alteration, validarOperacao uses
 * multiplaEscolha to read a flag from LY_AVALIACAO_CONCURSO, and that flag decides whether
 * porcporacerto is mandatory. inserirNaMao runs the hook and validation steps itself, then issues
 * a raw INSERT and writes the returned key back into the entity.
 */
package techne.lyceum.nucleo.rn;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Service;

import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.lyceum.LyceumException;
import techne.lyceum.nucleo.rn.dao.ServicoAvaliacaoGabaritoDAOBase;
import techne.lyceum.nucleo.tabela.Ly_avaliacao_gabarito;
import techne.lyceum.util.Validacoes;

@Service("ServicoAvaliacaoGabaritoDAO")
public class ServicoAvaliacaoGabaritoDAOImpl extends ServicoAvaliacaoGabaritoDAOBase implements ServicoAvaliacaoGabaritoDAO {

	@Override
	protected void validarOperacao(Ly_avaliacao_gabarito entidadeVelha, Ly_avaliacao_gabarito entidadeNova, OperacaoDAO operacao) {
		// Only insertions and alterations are checked; a removal passes with no validation.
		if (operacao.equals(OperacaoDAO.INSERCAO) || operacao.equals(OperacaoDAO.ALTERACAO)) {
			String multiplaEscolha = multiplaEscolha(entidadeNova.getConcurso(), entidadeNova.getAvaliacao(), entidadeNova.getChave());
			// The match is exact and case-sensitive: with flag "S" an empty porcporacerto is
			// rejected, and with any other flag value the field may stay empty.
			if (multiplaEscolha.equals("S") && Validacoes.ehNullOuVazio(entidadeNova.getPorcporacerto())) {
				throw new LyceumException("O campo '% por Acerto' é obrigatório");
			}
		}
		else if (operacao.equals(OperacaoDAO.REMOCAO)) {
			
		}
	}

	@Override
	protected void preOperacao(Ly_avaliacao_gabarito entidadeVelha, Ly_avaliacao_gabarito entidadeNova, OperacaoDAO operacao) {
	}
	
	@Override
	public List<Ly_avaliacao_gabarito> listarAvaliacaoGabarito(String concurso, Long chave, String avaliacao, String lingua, String area) {

		// WHERE 1 = 1 lets each filter below append " AND ..." without tracking whether it is the
		// first condition.
		String sql = 
				"  SELECT                                                    " + 
				"    CHAVE,                                                    " + 
				"    AREA,                                                     " + 
				"    CONCURSO,                                                 " + 
				"    ETAPA,                                                    " + 
				"    AVALIACAO,                                                " + 
				"    LINGUA,QUESTAO,                                           " + 
				"    CORRECAO,                                                 " +
				"    PROVAVEST,                                               " +
				"    qtdeporquestao,                                          " +
				"    acertoparcial,                                            " +
				"    minimoacerto,                                             " +
				"    porcporacerto,                                             " +
				"    vrquestao,                                                " +
				"    assunto                                                   " +
				"    FROM LY_AVALIACAO_GABARITO                                " +
				"    WHERE 1 = 1                                               ";
				

		DataMap params = new DataMap();

		// A filter is added only when ehNullOuVazio does not report its argument empty, and the
		// value is bound as a named parameter; for example concurso "C1" and area "A" with the
		// rest empty give WHERE 1 = 1 AND CONCURSO = :concurso AND AREA = :area.
		if(!Validacoes.ehNullOuVazio(concurso)) {
			sql += " AND CONCURSO = :concurso  ";
			params.put("concurso", concurso);
		}

		if(!Validacoes.ehNullOuVazio(chave)) {
			sql += " AND CHAVE = :chave  ";
			params.put("chave", chave);
		}

		if(!Validacoes.ehNullOuVazio(avaliacao)) {
			sql += " AND AVALIACAO = :avaliacao  ";
			params.put("avaliacao", avaliacao);
		}
		
		if(!Validacoes.ehNullOuVazio(lingua)) {
			sql += " AND LINGUA = :lingua  ";
			params.put("lingua", lingua);
		}
		
		if(!Validacoes.ehNullOuVazio(area)) {
			sql += " AND AREA = :area  ";
			params.put("area", area);
		}

		// The fixed ordering groups rows by area, concurso, avaliacao and lingua, with questions
		// in order inside each group.
		sql += " ORDER BY AREA, CONCURSO, AVALIACAO, LINGUA, QUESTAO  ";

		return getRepositorio().buscarSQLDTO(sql, params, Ly_avaliacao_gabarito.class);
	}

  @Override
  public Ly_avaliacao_gabarito inserirNaMao(Ly_avaliacao_gabarito entidadeNova) {
	  
	  // The hook and validation steps run in a fixed order: pre-hook, field checks, key checks,
	  // reference checks, then validarOperacao; a step that throws stops the method before the
	  // INSERT runs.
	  preOperacao(null, entidadeNova, OperacaoDAO.INSERCAO);

      validarCampos(null, entidadeNova, OperacaoDAO.INSERCAO);

      validarPrimaryKey(null, entidadeNova, OperacaoDAO.INSERCAO);
      validarUniqueKey(null, entidadeNova, OperacaoDAO.INSERCAO);

      validarForeignKey(null, entidadeNova, OperacaoDAO.INSERCAO);
      validarReferencias(null, entidadeNova, OperacaoDAO.INSERCAO);

      validarOperacao(null, entidadeNova, OperacaoDAO.INSERCAO);

	  // Thirteen columns are written, and each :name placeholder must match a key put into param
	  // below, including the shortened :qtdeporquesta.
	  String sql="  INSERT INTO LY_AVALIACAO_GABARITO (AREA, CONCURSO, ETAPA, AVALIACAO, LINGUA, QUESTAO, CORRECAO, PROVAVEST, qtdeporquestao, acertoparcial, minimoacerto, porcporacerto, CHAVE  )  VALUES (:area, :concurso, :etapa, :avaliacao, :lingua, :questao, :correcao, :provavest, :qtdeporquesta, :acertoparcial, :minimoacerto, :porcporacerto, :chave) ";
	  
	  Map<String, Object> param = new HashMap<>();
	  	param.put("area", entidadeNova.getArea());
	  	param.put("concurso", entidadeNova.getConcurso());
	  	param.put("etapa", entidadeNova.getEtapa());
	  	param.put("avaliacao", entidadeNova.getAvaliacao());
	  	param.put("lingua", entidadeNova.getLingua());
	  	param.put("questao", entidadeNova.getQuestao());
	  	param.put("correcao", entidadeNova.getCorrecao());
	  	param.put("provavest", entidadeNova.getProvavest());
	  	param.put("qtdeporquesta", entidadeNova.getQtdeporquestao());
	  	param.put("acertoparcial", entidadeNova.getAcertoparcial());
	  	param.put("minimoacerto", entidadeNova.getMinimoacerto());
	  	param.put("porcporacerto", entidadeNova.getPorcporacerto());
	  	param.put("chave", entidadeNova.getChave());
	  	
	  	// posOperacao runs before executaInsert, so at that point chave still holds the value the
	  	// caller supplied.
	  	posOperacao(null, entidadeNova, OperacaoDAO.INSERCAO);

	  	String retorno = getRepositorio().executaInsert(sql, param);
	  	
	  	// The string returned by executaInsert is parsed as a Long and replaces chave; a
	  	// non-numeric return throws NumberFormatException.
	  	entidadeNova.setChave(new Long(retorno));

		return entidadeNova;
  }
		
	
	/**
	 * Reads MULTIPLAESCOLHA from the LY_AVALIACAO_CONCURSO row matching concurso, avaliacao and
	 * chave; all three keys are bound even when null, and under SQL equality a null key matches no
	 * row.
	 */
	private String multiplaEscolha (String concurso, String avaliacao, Long chave) {
		
		String sql = 
				"    SELECT  MULTIPLAESCOLHA FROM LY_AVALIACAO_CONCURSO     " +
				"    WHERE CONCURSO = :concurso      " +
				"    AND AVALIACAO = :avaliacao      " +
				"    AND CHAVE = :chave          ";
		
		DataMap params = new DataMap();
		params.put("concurso", concurso);
		params.put("avaliacao", avaliacao);
		params.put("chave", chave);
		
		DataMap lista = getRepositorio().buscaResultadoUnicoSql(sql,params);
		
		// getCharacter is dereferenced directly, so a null result map or a null column value
		// throws NullPointerException instead of yielding a default.
		String multiplaEscolha = lista.getCharacter("MULTIPLAESCOLHA").toString();
		
		return multiplaEscolha;
	}
	
}
