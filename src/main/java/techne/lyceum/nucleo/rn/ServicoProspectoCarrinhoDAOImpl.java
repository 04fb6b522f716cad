/*
 * Manages shopping-cart rows that link either a prospect or an anonymous session to a course offer
 * and, optionally, an offer option. The three hooks overridden from
 * ServicoProspectoCarrinhoDAOBase receive the old entity, the new entity and the operation kind.
 * preOperacao fills the inclusion date, rejects carts tied to both a prospect and a session, and
 * rejects duplicates with a dynamically built SQL lookup. posOperacao copies each removed row into
 * the cart history with a removal timestamp. The query methods build native SQL with named
 * parameters for listing, fetching and counting cart offers, and another method refuses offers the
 * prospect has already bought.
 */
package techne.lyceum.nucleo.rn;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.nucleo.rn.dao.ServicoProspectoCarrinhoDAOBase;
import techne.lyceum.nucleo.tabela.Ly_hist_prospecto_carrinho;
import techne.lyceum.nucleo.tabela.Ly_prospecto_carrinho;
import techne.lyceum.util.Validacoes;

/**
 * Implementacao do Servico para CRUD da entidade {@link Ly_prospecto_carrinho}.
 */
@Service("servicoProspectoCarrinhoDAO")
public class ServicoProspectoCarrinhoDAOImpl extends ServicoProspectoCarrinhoDAOBase implements ServicoProspectoCarrinhoDAO {

	/**
	 * Clock source for the inclusion date filled in preOperacao and the removal date written to
	 * history in posOperacao.
	 */
	@Autowired	ServicoData servicoData;
	/**
	 * Receives the history record created in posOperacao whenever a cart row is removed.
	 */
	@Autowired	ServicoHistProspectoCarrinhoDAO servicoHistProspectoCarrinhoDAO;
	/**
	 * Answers whether a prospect already bought an offer, used by validaInclusaoOfertaCarrinho.
	 */
	@Autowired	ServicoCompraOfertaDAO servicoCompraOfertaDAO;
	@Autowired	private ServicoParamConfiguracaoDAO servicoParamConfiguracaoDAO;
	@Autowired	private ServicoOfertaCursoDAO servicoOfertaCursoDAO;
	
	/**
	 * Every rule for this entity is enforced in preOperacao, so this hook lets each operation
	 * through unchanged.
	 */
	@Override
	protected void validarOperacao(final Ly_prospecto_carrinho entidadeVelha, final Ly_prospecto_carrinho entidadeNova, OperacaoDAO operacao) {
		// Nao tem validacoes no momento da operacao
	}

	/**
	 * Mutates entidadeNova and may throw LyceumException; REMOCAO and any other operation kind
	 * skip every check here.
	 */
	@Override
	protected void preOperacao(final Ly_prospecto_carrinho entidadeVelha, final Ly_prospecto_carrinho entidadeNova, OperacaoDAO operacao) {
		// Modifica os objetos de entrada
		if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
			// Aplica data inclusao
			if (Validacoes.ehNullOuVazio(entidadeNova.getData_inclusao())) {
				// A date already on the entity is kept, so an update that carries the stored
				// inclusion date does not overwrite it with the current time.
				entidadeNova.setData_inclusao(servicoData.getDataHoraCorrenteDate());
			}
			
			// Prospecto e sessao nao podem ser informados juntos
			if (!Validacoes.ehNullOuVazio(entidadeNova.getId_prospecto_captacao()) && !Validacoes.ehNullOuVazio(entidadeNova.getId_sessao())) {
				// A cart belongs to exactly one owner kind, a logged prospect or an anonymous
				// session; the same message key is reused by the listing and lookup methods below.
				throw new LyceumException(MensagemLyceum.get("ServicoLoja.id.sessao.id.prospecto.informado"));
			}
									
			// Valida se ja existe uma oferta no carrinho do prospecto/sessao
			final StringBuilder sb = new StringBuilder();
			// Each fragment ends with a line break so the appended conditions never run into the
			// previous token.
			sb.append("select \r\n");
			sb.append("  ID_PROSPECTO_CARRINHO \r\n");
			sb.append("from\r\n");
			sb.append("  LY_PROSPECTO_CARRINHO\r\n");
			sb.append("where\r\n");
			
			final Map<String, Object> parameters = new HashMap<>();
			
			// Tracks whether a condition was already written, so AND is emitted only between
			// conditions and never right after WHERE.
			boolean hasPrevious = false;
			// Only the non-empty keys are filtered. For example, inserting prospect 10 with offer
			// 5 and no option yields ID_PROSPECTO_CAPTACAO = 10 AND OFERTA_DE_CURSO = 5, which
			// matches any existing row for that prospect and offer whatever its option.
			if (!Validacoes.ehNullOuVazio(entidadeNova.getId_prospecto_captacao())) {
				sb.append("  ID_PROSPECTO_CAPTACAO = :idProspectoCaptacao\r\n");
				parameters.put("idProspectoCaptacao", entidadeNova.getId_prospecto_captacao());
				hasPrevious = true;
			}
			
			if (!Validacoes.ehNullOuVazio(entidadeNova.getId_sessao())) {
				if (hasPrevious) {
					sb.append("AND\r");
				}
				sb.append("  ID_SESSAO = :idSessao\r\n");
				parameters.put("idSessao", entidadeNova.getId_sessao());
				hasPrevious = true;
			}
			
			if (!Validacoes.ehNullOuVazio(entidadeNova.getOferta_de_curso())) {
				if (hasPrevious) {
					sb.append("AND\r");
				}
				sb.append("  OFERTA_DE_CURSO = :ofertaCurso\r\n");
				parameters.put("ofertaCurso", entidadeNova.getOferta_de_curso());
				hasPrevious = true;
			}
			
			// When the option is empty no option condition is added, unlike obterOfertaCarrinho,
			// which requires ID_OPCOES_OFERTA IS NULL in that case.
			if (!Validacoes.ehNullOuVazio(entidadeNova.getId_opcoes_oferta())) {
				if (hasPrevious) {
					sb.append("AND\r");
				}
				sb.append("  ID_OPCOES_OFERTA = :idOpcaoOferta\r\n");
				parameters.put("idOpcaoOferta", entidadeNova.getId_opcoes_oferta());
				hasPrevious = true;
			}
			
			// On update, the row being saved is not counted as its own duplicate.
			if (operacao == OperacaoDAO.ALTERACAO && !Validacoes.ehNullOuVazio(entidadeNova.getId_prospecto_carrinho())) {
				if (hasPrevious) {
					sb.append("AND\r");
				}
				// Without this exclusion an update that keeps the same prospect, offer and option
				// would find its own stored row and be rejected as a duplicate.
				sb.append("  ID_PROSPECTO_CARRINHO <> :idProspectoCarrinho\r\n");
				parameters.put("idProspectoCarrinho", entidadeNova.getId_prospecto_carrinho());
				hasPrevious = true;
			}
			
			// Executa SQL
			DataMap existe = this.getRepositorio().buscaResultadoUnicoSql(sb.toString(), parameters);
			
			// Any returned row means the same owner already holds this offer and option in the
			// cart, so the save is aborted before it reaches the table.
			if (!Validacoes.ehNullOuVazio(existe)) {
				throw new LyceumException(MensagemLyceum.get("lyceum.ly_prospecto_carrinho.cadastro.prospectocarrinho.uqlyprospectocarrinho.ja.cadastrado"));
			}
			
		}
	}

	/**
	 * entidadeNova is not read here; the snapshot comes from entidadeVelha, the row as it was
	 * before removal.
	 */
	@Override
	protected void posOperacao(final Ly_prospecto_carrinho entidadeVelha, final Ly_prospecto_carrinho entidadeNova, OperacaoDAO operacao) {
		// Registra a remocao no historico do carrinho
        if (operacao == OperacaoDAO.REMOCAO) {
        	// Faz uma copia dos dados do prospecto carrinho para o historico de carrinho
        	final Ly_hist_prospecto_carrinho hpcNovo = new Ly_hist_prospecto_carrinho();
        	// Only the owner keys and the offer keys are copied; the inclusion date is not carried
        	// into the history record.
        	hpcNovo.setId_prospecto_captacao(entidadeVelha.getId_prospecto_captacao());
        	hpcNovo.setId_sessao(entidadeVelha.getId_sessao());
        	hpcNovo.setOferta_de_curso(entidadeVelha.getOferta_de_curso());
        	hpcNovo.setId_opcoes_oferta(entidadeVelha.getId_opcoes_oferta());
        	// The removal timestamp comes from servicoData at the moment the hook runs.
        	hpcNovo.setData_exclusao(servicoData.getDataHoraCorrenteDate());
        	// The history row is written through its own DAO, so whatever that service applies on
        	// inclusion also applies here.
        	servicoHistProspectoCarrinhoDAO.incluir(hpcNovo);
        }
	}
	
	// Operacoes customizadas
	
	@Override
	public List<Ly_prospecto_carrinho> listarOfertasCarrinho(final Long idProspectoCaptacao) {	    
	    // Prospect-only form: passes a null session so only the ID_PROSPECTO_CAPTACAO condition is
	    // built.
	    return this.listarOfertasCarrinho(idProspectoCaptacao, null);
	}
	/**
	 * Returns the owner's cart rows enriched with offer, option, class, unit, city, course and
	 * discount data, mapped by the repository onto Ly_prospecto_carrinho.
	 */
	@Override
	public List<Ly_prospecto_carrinho> listarOfertasCarrinho(final Long idProspectoCaptacao, final String idSessao) {
	    // Valida se o prospecto e a sessao foram informados apenas UM por vez
        if (!Validacoes.ehNullOuVazio(idProspectoCaptacao) && !Validacoes.ehNullOuVazio(idSessao)) {
            // Same one-owner rule as preOperacao: prospect and session together are refused before
            // any SQL is built.
            throw new LyceumException(MensagemLyceum.get("ServicoLoja.id.sessao.id.prospecto.informado"));
        }
	    	    	    
	    final StringBuilder sql = new StringBuilder();
	    // Each fragment is padded with trailing spaces so that concatenated pieces stay separated
	    // by whitespace.
	    sql.append("      SELECT PC.*,                                                                                                                                                                  ");
	    sql.append("      OC.CURSO,                                                                                                                                                          ");
	    sql.append("      OC.TURNO,                                                                                                                                                          ");
	    sql.append("      OC.CURRICULO,                                                                                                                                                      ");
	    
	    sql.append("      OC.ANO_INGRESSO,                                                                                                                                                   ");
	    sql.append("      OC.PER_INGRESSO,                                                                                                                                                   ");
	    sql.append("      OC.DTINI,                                                                                                                                                          ");
	    sql.append("      OC.DTFIM,                                                                                                                                                          ");
	    
	    sql.append("      OC.DESCRICAO_ABREV,                                                                                                                                                ");
	    sql.append("      OC.DESCRICAO_COMPL,                                                                                                                                                ");
	    
	    sql.append("      OC.CONCURSO,                                                                                                                                                       ");
	    sql.append("      OC.CURSO_OFERTADO,                                                                                                                                                 ");
	    sql.append("      OC.SERIE,                                                                                                                                                          ");
	    sql.append("      OC.UNIDADE_FISICA,                                                                                                                                                 ");
	    
	    sql.append("      OC.ID_SUB_GRUPO_OFERTA,                                                                                                                                            ");
	    
	    // The discount percentage comes from the database function dbo.FN_CALCULA_PCT_DESC_OPCAO
	    // for the cart row's option and is truncated to a three-digit whole number.
	    sql.append("      CONVERT(NUMERIC(3,0), dbo.FN_CALCULA_PCT_DESC_OPCAO(OO.ID_OPCOES_OFERTA)) PCT_DESCONTO,                                                                          ");
	    // VALOR_DESCONTO is the estimated cash value times percentage over 100; for a value of
	    // 1000.00 and a 15 percent discount it gives 150.00, rounded to two decimals.
	    sql.append("      CONVERT(NUMERIC(10,2), (OC.VALOR_A_VISTA_ESTIMADO * (dbo.FN_CALCULA_PCT_DESC_OPCAO(OO.ID_OPCOES_OFERTA) / 100))) VALOR_DESCONTO,                                 ");
	    // VALOR_FINAL subtracts that same product from the estimated value, so the example above
	    // yields 850.00.
	    sql.append("      CONVERT(NUMERIC(10,2), OC.VALOR_A_VISTA_ESTIMADO -(OC.VALOR_A_VISTA_ESTIMADO * (dbo.FN_CALCULA_PCT_DESC_OPCAO(OO.ID_OPCOES_OFERTA) / 100))) VALOR_FINAL,         ");
	    
	    sql.append("      OO.OPCAO,                                                                                                                                                          ");
	    sql.append("      OO.ANO,                                                                                                                                                            ");
	    sql.append("      OO.SEMESTRE,                                                                                                                                                       ");
	    
	    sql.append("      OC.VALOR_A_VISTA_ESTIMADO,                                                                                                                                         ");
	    sql.append("      OO.HORARIO_DESCRICAO,                                                                                                                                              ");
	    sql.append("      UF.NOME_ABREV as NOME_UNIDADE_FISICA,                                                                                                                              ");
	    sql.append("      CUR.AULAS_PREVISTAS,                                                                                                                                               ");
	    sql.append("      TC.DESCRICAO AS DESCR_TIPO_CURSO,                                                                                                                                  ");
	    sql.append("      C.MODALIDADE,                                                                                                                                                      ");
	   		    			
      	// The option and class tables both have FL_FIELD columns, so each set gets its own alias
      	// prefix to keep the result columns distinct.
      	sql.append("      OO.FL_FIELD_01 as OPCOES_FL_FIELD_01,                                                                                                                              "); 
    	sql.append("      OO.FL_FIELD_02 as OPCOES_FL_FIELD_02,                                                                                                                              "); 
    	sql.append("      OO.FL_FIELD_03 as OPCOES_FL_FIELD_03,                                                                                                                              "); 
    	sql.append("      OO.FL_FIELD_04 as OPCOES_FL_FIELD_04,                                                                                                                              "); 
    	sql.append("      OO.FL_FIELD_05 as OPCOES_FL_FIELD_05,                                                                                                              "); 
    	sql.append("      OO.FL_FIELD_06 as OPCOES_FL_FIELD_06,                                                                                                                              "); 
    	sql.append("      OO.FL_FIELD_07 as OPCOES_FL_FIELD_07,                                                                                                                              "); 
    	sql.append("      OO.FL_FIELD_08 as OPCOES_FL_FIELD_08,                                                                                                                              "); 
    	sql.append("      OO.FL_FIELD_09 as OPCOES_FL_FIELD_09,                                                                                                                              "); 
    	sql.append("      OO.FL_FIELD_10 as OPCOES_FL_FIELD_10,                                                                                                                              "); 
    	
    	sql.append("      T.FL_FIELD_01 as TURMA_FL_FIELD_01,                                                                                                                                "); 
    	sql.append("      T.FL_FIELD_02 as TURMA_FL_FIELD_02,                                                                                                                                "); 
    	sql.append("      T.FL_FIELD_03 as TURMA_FL_FIELD_03,                                                                                                                                "); 
    	sql.append("      T.FL_FIELD_04 as TURMA_FL_FIELD_04,                                                                                                                                "); 
    	sql.append("      T.FL_FIELD_05 as TURMA_FL_FIELD_05,                                                                                                                                "); 
    	sql.append("      T.FL_FIELD_06 as TURMA_FL_FIELD_06,                                                                                                                                "); 
    	sql.append("      T.FL_FIELD_07 as TURMA_FL_FIELD_07,                                                                                                                                "); 
    	sql.append("      T.FL_FIELD_08 as TURMA_FL_FIELD_08,                                                                                                                                "); 
    	sql.append("      T.FL_FIELD_09 as TURMA_FL_FIELD_09,                                                                                                                                "); 
    	sql.append("      T.FL_FIELD_10 as TURMA_FL_FIELD_10,                                                                                                                                "); 
    	sql.append("      T.FL_FIELD_11 as TURMA_FL_FIELD_11,                                                                                                                                "); 
    	sql.append("      T.FL_FIELD_12 as TURMA_FL_FIELD_12,                                                                                                                                "); 
    	sql.append("      T.FL_FIELD_13 as TURMA_FL_FIELD_13,                                                                                                                                "); 
    	sql.append("      T.FL_FIELD_14 as TURMA_FL_FIELD_14,                                                                                                                                "); 
    	sql.append("      T.FL_FIELD_15 as TURMA_FL_FIELD_15,                                                                                                                                "); 
    	sql.append("      T.FL_FIELD_16 as TURMA_FL_FIELD_16,                                                                                                                                "); 
    	sql.append("      T.FL_FIELD_17 as TURMA_FL_FIELD_17,                                                                                                                                "); 
    	sql.append("      T.FL_FIELD_18 as TURMA_FL_FIELD_18,                                                                                                                                "); 
    	sql.append("      T.FL_FIELD_19 as TURMA_FL_FIELD_19,                                                                                                                                "); 
    	sql.append("      T.FL_FIELD_20 as TURMA_FL_FIELD_20,                                                                                                                                "); 

    	sql.append("      M.NOME AS NOME_MUNICIPIO,                                                                                                                                          ");
    	sql.append("      C.NOME AS NOME_CURSO,                                                                                                                                              ");
    	sql.append("      T.DT_INICIO AS DT_INICIO_TURMA,                                                                                                                                    ");
    	sql.append("      T.DT_FIM AS DT_FIM_TURMA ,                                                                                                                                         ");
    	// Last selected column, hence no trailing comma before FROM.
    	sql.append("      T.NIVEL_PRESENCA                                                                                                                                                  ");

    	sql.append("      FROM LY_PROSPECTO_CARRINHO PC                                                                                                                                      ");
    	// Inner join: cart rows whose offer has no LY_OFERTA_CURSO row are dropped from the
    	// listing.
    	sql.append("      JOIN LY_OFERTA_CURSO OC ON PC.OFERTA_DE_CURSO = OC.OFERTA_DE_CURSO                                                                                                 ");
    	// Left joins from here keep a cart row even when it has no option or no matching class,
    	// leaving those columns null.
    	sql.append("      LEFT JOIN LY_OPCOES_OFERTA OO ON PC.ID_OPCOES_OFERTA = OO.ID_OPCOES_OFERTA                                                                                         ");
    	sql.append("      LEFT JOIN LY_TURMA T ON OO.DISCIPLINA = T.DISCIPLINA AND OO.TURMA = T.TURMA AND OO.ANO = T.ANO AND OO.SEMESTRE = T.SEMESTRE                                        ");
    	// The unit name and, through it, the city name come from the class's FACULDADE, not from
    	// OC.UNIDADE_FISICA, so they stay null when no class matched.
    	sql.append("      LEFT JOIN LY_UNIDADE_FISICA UF ON t.FACULDADE = UF.UNIDADE_FIS                                                                                                     ");

    	sql.append("      LEFT JOIN HD_MUNICIPIO M ON UF.MUNICIPIO = M.MUNICIPIO                                                                                                             ");
    	
    	// Inner join on course: an offer whose course is missing from LY_CURSO removes the cart
    	// row from the result.
    	sql.append("      INNER JOIN LY_CURSO C ON OC.CURSO = C.CURSO                                                                                                                        ");
    	sql.append("      LEFT JOIN LY_TIPO_CURSO TC ON C.TIPO = TC.TIPO                                                                                                                     ");
    	sql.append("      LEFT JOIN LY_CURRICULO CUR ON OC.CURSO = CUR.CURSO AND OC.TURNO = CUR.TURNO AND OC.CURRICULO = CUR.CURRICULO                                                       ");

    	// Owner conditions follow immediately; at most one of them is non-empty because of the
    	// check above.
    	sql.append("      WHERE ");
	    
	    final Map<String, Object> pars = new HashMap<>();
	    	    	    
        boolean hasPrevious = false;
	    
	    if (!Validacoes.ehNullOuVazio(idProspectoCaptacao)) {
	        sql.append("PC.ID_PROSPECTO_CAPTACAO = :idProspectoCaptacao ");
	        pars.put("idProspectoCaptacao", idProspectoCaptacao);
	        hasPrevious = true;
        }
	    
        if (!Validacoes.ehNullOuVazio(idSessao)) {
            if (hasPrevious) {
                sql.append("AND ");
            }
            
            sql.append("PC.ID_SESSAO = :idSessao ");
            pars.put("idSessao", idSessao);
            hasPrevious = true;
        }
			
		// Named parameters carry the values, so the owner identifiers are never concatenated into
		// the SQL text.
		return this.getRepositorio().buscarSQLDTO(sql.toString(), pars, Ly_prospecto_carrinho.class);
	}
	
	@Override
	public Ly_prospecto_carrinho obterOfertaCarrinho(final Long idProspectoCaptacao, Long ofertaDeCurso, Long idOpcoesOferta) {
		// Prospect-only form of the lookup, delegating with a null session.
		return this.obterOfertaCarrinho(idProspectoCaptacao, null, ofertaDeCurso, idOpcoesOferta);
	}
	/**
	 * Finds the single cart row for one owner, one offer and one exact option state; the offer is
	 * mandatory and checked first.
	 */
	@Override
	public Ly_prospecto_carrinho obterOfertaCarrinho(final Long idProspectoCaptacao, final String idSessao, Long ofertaDeCurso, Long idOpcoesOferta) {
	    Validacoes.validarCampoObrigatorio(ofertaDeCurso, "Oferta de Curso");
	    // Valida se o prospecto e a sessao foram informados apenas UM por vez
	    if (!Validacoes.ehNullOuVazio(idProspectoCaptacao) && !Validacoes.ehNullOuVazio(idSessao)) {
	        throw new LyceumException(MensagemLyceum.get("ServicoLoja.id.sessao.id.prospecto.informado"));
	    }

		final StringBuilder sql = new StringBuilder();
		
		sql.append(" SELECT PC.*, ");
		sql.append("        OC.CURSO, ");
		sql.append("        OC.TURNO, ");
		sql.append("        OC.CURRICULO, ");
		sql.append("        OC.ANO_INGRESSO, ");
		sql.append("        OC.PER_INGRESSO, ");
		sql.append("        OC.DTINI, ");
		sql.append("        OC.DTFIM, ");
		sql.append("        OC.DESCRICAO_ABREV, ");
		sql.append("        OC.DESCRICAO_COMPL, ");
		sql.append("        OC.CONCURSO, ");
		sql.append("        OC.CURSO_OFERTADO, ");
		sql.append("        OC.SERIE, ");
        sql.append("        OC.UNIDADE_FISICA, ");
        sql.append("        OC.ID_SUB_GRUPO_OFERTA, ");
        sql.append("        OO.OPCAO, ");
        sql.append("        OO.HORARIO_DESCRICAO ");
        sql.append(" FROM LY_PROSPECTO_CARRINHO PC ");
        sql.append(" JOIN LY_OFERTA_CURSO OC ON PC.OFERTA_DE_CURSO = OC.OFERTA_DE_CURSO ");
        sql.append(" LEFT JOIN LY_OPCOES_OFERTA OO ON PC.ID_OPCOES_OFERTA = OO.ID_OPCOES_OFERTA ");
        // The offer condition is always present, so the optional conditions below can each start
        // with AND.
        sql.append(" WHERE PC.OFERTA_DE_CURSO = :ofertaDeCurso ");
        
        final Map<String, Object> pars = new HashMap<>();
        
        pars.put("ofertaDeCurso", ofertaDeCurso);
                
	    if (!Validacoes.ehNullOuVazio(idProspectoCaptacao)) {
            sql.append(" AND PC.ID_PROSPECTO_CAPTACAO = :idProspectoCaptacao ");
            pars.put("idProspectoCaptacao", idProspectoCaptacao);
        }
        
        if (!Validacoes.ehNullOuVazio(idSessao)) {               
            sql.append(" AND PC.ID_SESSAO = :idSessao ");
            pars.put("idSessao", idSessao);
        }
		
		// The option is matched exactly: with option null, for prospect 10 and offer 5 only a row
		// whose option is null is returned, not one holding option 7.
		if (!Validacoes.ehNullOuVazio(idOpcoesOferta)) {
			sql.append(" AND PC.ID_OPCOES_OFERTA = :idOpcoesOferta ");
			pars.put("idOpcoesOferta", idOpcoesOferta);
		} else {
			sql.append(" AND PC.ID_OPCOES_OFERTA IS NULL ");
		}
		
		// Only the offer, option and cart columns are selected here, without the pricing, class
		// and location data of the listing query.
		return (Ly_prospecto_carrinho) this.getRepositorio().buscarResultadoUnicoSQLDTO(sql.toString(), pars, Ly_prospecto_carrinho.class);
	}
	
	/**
	 * Counts cart rows by prospect only; rows held under a session are never counted.
	 */
	@Override
	public Integer obterQuantidadeOfertasCarrinho(final Long idProspectoCaptacao) {
		// The prospect is required because the query has no other filter.
		Validacoes.validarCampoObrigatorio(idProspectoCaptacao, "ID do Prospecto Captação");
		
		final String sql = " SELECT COUNT(*) AS QTD FROM  LY_PROSPECTO_CARRINHO  WHERE ID_PROSPECTO_CAPTACAO = :idProspectoCaptacao ";
		
		final Map<String, Object> pars = new HashMap<>();
		
		pars.put("idProspectoCaptacao", idProspectoCaptacao);
		
		final DataMap dmResultado = this.getRepositorio().buscaResultadoUnicoSql(sql, pars);
		
		// An empty result yields 0 instead of null, so callers can compare the count directly.
		if (!Validacoes.ehNullOuVazio(dmResultado)) {
			return dmResultado.getInteger("QTD");
		} else {
			return 0;
		}
	}

    /**
     * Called with an entity about to enter the cart; it throws instead of returning a flag.
     */
    @Override
    public void validaInclusaoOfertaCarrinho(Ly_prospecto_carrinho entidadeNova) {
    	// The purchase check uses the prospect, offer and option of the entity; the session
    	// identifier is not passed, so a session-only cart is checked with a null prospect.
    	if (this.servicoCompraOfertaDAO.verificaSeOfertaJahFoiComprada(entidadeNova.getId_prospecto_captacao(), entidadeNova.getOferta_de_curso(), entidadeNova.getId_opcoes_oferta())) {
    		throw new LyceumException(MensagemLyceum.get("ServicoProspectoCarrinhoDAO.oferta.ja.comprada"));
    	}
    }
}
