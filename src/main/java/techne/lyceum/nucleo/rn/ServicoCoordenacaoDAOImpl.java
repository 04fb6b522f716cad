/*
 * Manages course coordination records. On insert, preOperacao sets a new key drawn from the
 * Get_numero procedure. validarOperacao enforces date order and caps participation at 100 percent,
 * and on insert it also rejects a duplicate coordinator for the same course, unit and
 * classification. Three query methods build SQL from whichever filters are supplied and return
 * DataMap rows or Ly_coordenacao entities.
 */
package techne.lyceum.nucleo.rn;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Service;

import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.data.storedprocedures.Get_numero;
import techne.lyceum.nucleo.rn.dao.ServicoCoordenacaoDAOBase;
import techne.lyceum.nucleo.tabela.Ly_coordenacao;
import techne.lyceum.util.Validacoes;

/**
 * Serviços para a entidade {@link Ly_coordenacao}.
 */
@Service("servicoCoordenacaoDAO")
public class ServicoCoordenacaoDAOImpl
    extends ServicoCoordenacaoDAOBase
    implements ServicoCoordenacaoDAO
{
    /**
     * {@inheritDoc}
     */
	@Override
    public List<DataMap> listar(Long codigo, String nomeCoordenador, String curso)
    {
		// The "1 = 1" appended below lets each optional filter begin with "and".
		Map<String, Object> parameters = new HashMap<String, Object>();
	    
	    StringBuilder sb = new StringBuilder();
	    sb.append("select distinct " ) ;			
	    sb.append(" c.* ");
	    sb.append(" ,d.NOME_COMPL" );
	    sb.append(" from ");
	    sb.append(" LY_COORDENACAO c inner join VW_DOCENTE d ");
	    sb.append(" on d.NUM_FUNC = c.NUM_FUNC");
	    
	    sb.append(" where ");
	    sb.append(" 1 = 1 ");
	    
	    if(!Validacoes.ehNullOuVazio(curso)) {
	    	sb.append(" and c.CURSO = :curso ");
	    	parameters.put("curso", curso);
	    }
	    
	    if(!Validacoes.ehNullOuVazio(codigo)) {
	    	// Filters on the view's NUM_FUNC, which the join makes equal to the coordination's
	    	// own.
	    	sb.append(" and d.NUM_FUNC = :codigo ");
	    	parameters.put("codigo", codigo);
	    }
	    
	    if(!Validacoes.ehNullOuVazio(nomeCoordenador)) {
	    	sb.append(" and d.NOME_COMPL like :nomeCoordenador ");
	    	// Substring match: "Silva" is bound as "%Silva%", so any name containing it matches.
	    	parameters.put("nomeCoordenador", new StringBuilder("%").append(nomeCoordenador).append("%").toString());
	    }
	    
	    sb.append("order by ");
	    sb.append(" c.NUM_FUNC ");
	    
	    return getRepositorio().buscarSqlMap(sb.toString(), parameters);
    }
    
    /**
     * {@inheritDoc}
     */
	@Override
    protected void validarOperacao ( Ly_coordenacao entidadeVelha,
                                     Ly_coordenacao entidadeNova,
                                     OperacaoDAO operacao )
    {
    	if(operacao.equals(OperacaoDAO.ALTERACAO) || operacao.equals(OperacaoDAO.INSERCAO)) {
    		// Dates are compared only when both are present, so a missing date passes. Equal dates
    		// are accepted.
    		if(!Validacoes.ehNullOuVazio(entidadeNova.getDt_fim()) 
    				&& !Validacoes.ehNullOuVazio(entidadeNova.getDt_ini())) {
    			if(entidadeNova.getDt_ini().compareTo(entidadeNova.getDt_fim()) > 0){
    				
    					throw new LyceumException(MensagemLyceum.get("ServicoCoordenacaoDAO.validarOperacao.data.inicio.maior.que.fim"));
    				
    			}
    		}
    		if(operacao.equals(OperacaoDAO.INSERCAO)) {
	    		// Looks for another coordination with the same coordinator, course and physical
	    		// unit and no turno or curriculum. CHAVE <> :chave leaves out the row being saved.
	    		String sql = " SELECT 1"
						+ " FROM LY_COORDENACAO"
						+ " WHERE NUM_FUNC = :coordenador "
						+ " AND CURSO = :curso"
						+ " AND CHAVE <> :chave"
						+ " AND TURNO IS NULL"
						+ " AND CURRICULO IS NULL "
						+ " AND UNID_FISICA = :unid_fisica ";


				DataMap params = new DataMap();
				params.put("coordenador", entidadeNova.getNum_func());
				params.put("curso", entidadeNova.getCurso());
				params.put("chave", entidadeNova.getChave());
				params.put("unid_fisica", entidadeNova.getUnid_fisica());
				// A set classification must match exactly. A null classification only collides
				// with rows whose classification is also null, because "=" never matches NULL.
				if (!Validacoes.ehNullOuVazio(entidadeNova.getClassificacao())) {
					sql += " AND CLASSIFICACAO = :classificacao ";
					params.put("classificacao", entidadeNova.getClassificacao());
				}
				else {
					sql += " AND CLASSIFICACAO IS NULL ";
				}

				DataMap retorno = getRepositorio().buscaResultadoUnicoSql(sql, params);
				// Any row found means the coordinator is already registered for that combination,
				// so the insert is refused.
				if (!Validacoes.ehNullOuVazio(retorno)){					
					throw new LyceumException(MensagemLyceum.get("ServicoCoordenacaoDAO.validarOperacao.coordenador.ja.cadastrado"));
				}
			}
    		// This check applies to both insert and update. 100 passes and 100.01 is rejected;
    		// compareTo ignores scale, so 100.00 also passes. An empty percentage is not checked.
    		if(!Validacoes.ehNullOuVazio(entidadeNova.getParticipacao_porcent()) 
    				&& entidadeNova.getParticipacao_porcent().compareTo(new BigDecimal(100)) > 0){
    				throw new LyceumException(MensagemLyceum.get("ServicoCoordenacaoDAO.validarOperacao.porcentagem.maior.que.cem"));
			}
    			
    	}
    }
    @Override
    protected void preOperacao ( final Ly_coordenacao entidadeVelha,
                                 final Ly_coordenacao entidadeNova,
                                 final OperacaoDAO operacao )
    {
        // Only inserts get a new key; other operations leave CHAVE as it is.
        if ( operacao.equals( OperacaoDAO.INSERCAO ) )
        {
        	Get_numero.Params pars = new Get_numero.Params();
    		pars.setP_tipo("Chave");
    		pars.setP_base("0");
    		// The procedure's output is read back from the same params object after execute
    		// returns.
    		Get_numero.execute(getRepositorio(), pars);
            BigDecimal id = pars.getP_lastnum();
            // Atualiza a chave da entidade com o numero obtido pela procedure Get_numero
            entidadeNova.setChave( id.longValue() );
        }
    }
    @Override
    public List<Ly_coordenacao> listarCursosCoordenacao(String curso, String unidfisica, String coordenador) {
    	// The left join keeps coordinations whose unit has no match in the unit view, leaving
    	// NOME_FACULDADE null. The inner joins drop rows with no matching docente or course.
    	String sql = " SELECT C.*, D.NOME_COMPL AS NOMECOMPL,  CUR.NOME AS NOME_CURSO, UF.NOME_COMP AS NOME_FACULDADE"
    			+ " FROM  LY_COORDENACAO C INNER JOIN LY_DOCENTE D ON D.NUM_FUNC = C.NUM_FUNC "
    			+ " INNER JOIN LY_CURSO CUR ON CUR.CURSO = C.CURSO "
    			+ " LEFT JOIN VW_UNIDADE_FISICA UF ON UF.FACULDADE = C.UNID_FISICA"
    			+ " WHERE 1=1 ";
		
    	DataMap params = new DataMap();
		
		if(!Validacoes.ehNullOuVazio(curso)) {
			sql += " AND C.CURSO = :curso ";
			params.put("curso", curso);
		}
			
		if(!Validacoes.ehNullOuVazio(unidfisica)) {
			sql += " AND C.UNID_FISICA = :unidfisica ";
			params.put("unidfisica", unidfisica);
		} 
		
		if(!Validacoes.ehNullOuVazio(coordenador)) {
			sql += " AND C.NUM_FUNC = :coordenador ";
			params.put("coordenador", coordenador);
		} 
		
		sql += " ORDER BY C.NUM_FUNC ";
		
		
		return getRepositorio().buscarSQLDTO(sql, params, Ly_coordenacao.class);
    }
    
    
    @Override
    public List<DataMap> buscaCoordenadores (String codCoordenador, String nomeCoordenador) {
    	// The left join keeps coordinators missing from LY_DOCENTE, with NOMECOMPL null, unless a
    	// name filter is given, since LIKE cannot match null.
    	String sql = "SELECT DISTINCT C.NUM_FUNC AS NUMFUNC, D.NOME_COMPL AS NOMECOMPL"
    			+ " FROM LY_COORDENACAO  C LEFT JOIN LY_DOCENTE D ON D.NUM_FUNC = C.NUM_FUNC"
    			+ " WHERE 1=1 ";
    	
    	DataMap params = new DataMap();
    	
    	if(!Validacoes.ehNullOuVazio(codCoordenador)) {
			sql += " AND C.NUM_FUNC = :codCoordenador ";
			params.put("codCoordenador", codCoordenador);
		} 
		
		if(!Validacoes.ehNullOuVazio(nomeCoordenador)) {
			sql += " AND D.NOME_COMPL like :nomeCoordenador ";
			// Wrapped in % the same way as in listar, for a substring match.
			params.put("nomeCoordenador", new StringBuilder("%").append(nomeCoordenador).append("%").toString());
		} 
		
		return getRepositorio().buscarSqlMap(sql, params);
    }
}
