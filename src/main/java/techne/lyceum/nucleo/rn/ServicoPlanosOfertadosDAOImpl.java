/*
 * Validates and queries the payment plans offered for a course offering. validarOperacao overrides
 * the base-class hook for inserts and updates: it turns percentage discounts into fractions and
 * rejects bad validity dates or missing due-date and instalment fields. Reads use native SQL on
 * the base-class repository, joined to the offering and its academic period. copiarPlanosOfertados
 * builds on listarPlanosOfertados, while replicarParaDemaisOfertasConcurso hands the copying to a
 * stored procedure.
 */
package techne.lyceum.nucleo.rn;

import java.math.BigDecimal;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.orm.hibernate3.HibernateTransactionManager;
import org.springframework.stereotype.Service;

import techne.control.description.QueryAttributes;
import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.lyceum.util.Validacoes;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.data.storedprocedures.Replica_plano_pag_ofertado;
import techne.lyceum.nucleo.constantes.PercentualOuValor;
import techne.lyceum.nucleo.rn.dao.ServicoPlanosOfertadosDAOBase;
import techne.lyceum.nucleo.tabela.Ly_planos_ofertados;

@Service("servicoPlanosOfertadosDAO")
public class ServicoPlanosOfertadosDAOImpl extends ServicoPlanosOfertadosDAOBase implements ServicoPlanosOfertadosDAO
{
  /**
   * Used only for the Replica_plano_pag_ofertado stored procedure call in
   * replicarParaDemaisOfertasConcurso.
   */
  @Autowired
  private HibernateTransactionManager hibernateTransactionManager;
  
  @Override
  protected void validarOperacao(Ly_planos_ofertados entidadeVelha, Ly_planos_ofertados entidadeNova, OperacaoDAO operacao)
  {
    // Any other operation passes with no validation.
    if(operacao.equals(OperacaoDAO.INSERCAO) || operacao.equals(OperacaoDAO.ALTERACAO))
    {
      // The conversion runs before the checks below, so the entity already holds the fraction if
      // one of them then throws.
      if(!Validacoes.ehNullOuVazio(entidadeNova.getTipo_desc()) && entidadeNova.getTipo_desc().equals(PercentualOuValor.Percentual.toString())
          && !descontoJaGravado(entidadeVelha, entidadeNova, operacao))
      {
        // A percentage discount is stored as a fraction, so an entered 15 is saved as 0.15. This
        // runs on both insert and update; on update a discount equal to the stored one is kept as
        // it is. A value discount is kept as entered.
        Double desconto = entidadeNova.getDesconto().doubleValue() / 100;
        entidadeNova.setDesconto(BigDecimal.valueOf(desconto));
      }
      
      // Fails only when both dates are set and the end is strictly earlier; equal dates, or either
      // date missing, pass.
      if(!Validacoes.ehNullOuVazio(entidadeNova.getDt_fim_vigencia()) && !Validacoes.ehNullOuVazio(entidadeNova.getDt_ini_vigencia())
          && entidadeNova.getDt_fim_vigencia().before(entidadeNova.getDt_ini_vigencia()))
        throw new LyceumException(MensagemLyceum.get("Data Final de vigência não pode ser anterior à data inicial."));
      
      // Either n_dias_venc_bol or data_de_vencimento is enough; only both missing fails.
      if(Validacoes.ehNullOuVazio(entidadeNova.getN_dias_venc_bol()) && Validacoes.ehNullOuVazio(entidadeNova.getData_de_vencimento()))
        throw new LyceumException(MensagemLyceum.get("ServicoPlanosOfertadosDAO.informe.n_dias_venc_bol.ou.data_de_vencimento"));
      
      if(Validacoes.ehNullOuVazio(entidadeNova.getNum_parcelas_inscr()))
        throw new LyceumException(MensagemLyceum.get("ServicoPlanosOfertadosDAO.informe.num_parcelas_inscr"));
    }
  }
  
  /**
   * Uses compareTo, so scale is ignored and 0.15 equals 0.150. Resaving a plan that still holds
   * 0.15 skips the division instead of storing 0.0015. A missing old entity or any null discount
   * gives false.
   */
  private boolean descontoJaGravado(Ly_planos_ofertados entidadeVelha, Ly_planos_ofertados entidadeNova, OperacaoDAO operacao)
  {
    return operacao.equals(OperacaoDAO.ALTERACAO) && entidadeVelha != null
        && entidadeVelha.getDesconto() != null && entidadeNova.getDesconto() != null
        && entidadeNova.getDesconto().compareTo(entidadeVelha.getDesconto()) == 0
        && entidadeNova.getTipo_desc().equals(entidadeVelha.getTipo_desc());
  }
  
  /**
   * Both filters are optional. WHERE 1=1 lets each filter append its own AND, and with both empty
   * every plan is listed. The inner joins leave out plans whose offering or academic period row is
   * missing.
   */
  @Override
  public List<Ly_planos_ofertados> listarPlanosOfertados(String oferta, String concurso, QueryAttributes queryAttributes)
  {
    DataMap param = new DataMap();
    String sql = "SELECT F.*, O.ANO_INGRESSO, O.DESCRICAO_COMPL, P.ID_REDUZIDA "
               + " FROM LY_PLANOS_OFERTADOS F "
               + " INNER JOIN LY_OFERTA_CURSO O ON F.OFERTA_DE_CURSO = O.OFERTA_DE_CURSO "
               + " INNER JOIN LY_PERIODO_LETIVO P ON O.ANO_INGRESSO = P.ANO AND O.PER_INGRESSO = P.PERIODO "
               + " WHERE 1=1 ";
    
    if(!Validacoes.ehNullOuVazio(oferta))
    {
      sql += " AND F.OFERTA_DE_CURSO = :oferta ";
      param.put("oferta", oferta);
    }
    
    if(!Validacoes.ehNullOuVazio(concurso))
    {
      sql += " AND O.CONCURSO = :concurso ";
      param.put("concurso", concurso);
    }
    
    sql += " ORDER BY F.OFERTA_DE_CURSO, F.PLANO ";
    
    return getRepositorio().buscarSQLDTO(sql, param, Ly_planos_ofertados.class, queryAttributes);
  }
  
  /**
   * The concurso only feeds the guard query below; the procedure receives just the origin
   * offering.
   */
  @Override
  public void replicarParaDemaisOfertasConcurso(String oferta, String concurso)
  {
    Validacoes.validarCampoObrigatorio(oferta, "Oferta");
    Validacoes.validarCampoObrigatorio(concurso, "Concurso");
    
    String sqlOutrasOfestas = "SELECT * FROM LY_OFERTA_CURSO WHERE CONCURSO =:concurso AND oferta_de_curso <> :oferta";
    DataMap paramOutrasOfertas = new DataMap();
    paramOutrasOfertas.put("concurso", concurso);
    paramOutrasOfertas.put("oferta", oferta);
    List<DataMap> outrasOfertas = getRepositorio().buscarSqlMap(sqlOutrasOfestas, paramOutrasOfertas);
    
    if(Validacoes.ehNullOuVazio(outrasOfertas))
      throw new LyceumException(MensagemLyceum.get("ServicoPlanosOfertadosDAO.nao.existem.outras.ofertas.no.concurso.para.a.copia"));
    
    Replica_plano_pag_ofertado.Params parsEP = new Replica_plano_pag_ofertado.Params();
    // A non-numeric offering raises NumberFormatException; "123" becomes BigDecimal 123.0.
    parsEP.setP_oferta_origem(BigDecimal.valueOf(Double.parseDouble(oferta)));
    
    Replica_plano_pag_ofertado.execute(getRepositorio(), parsEP, hibernateTransactionManager);
    
    // A non-empty p_msg output from the procedure is raised as a LyceumException.
    String msg = parsEP.getP_msg();
    if(!Validacoes.ehNullOuVazio(msg))
      throw new LyceumException(msg);
  }
  
  @Override
  public void copiarPlanosOfertados(String ofertaDeCursoOrigem, String ofertaDeCursoDestino)
  {
    Validacoes.validarCampoObrigatorio(ofertaDeCursoOrigem, "Oferta de Curso de Origem");
    Validacoes.validarCampoObrigatorio(ofertaDeCursoDestino, "Oferta de Curso de Destino");
    
    // The origin is read and checked before any deletion, so an origin with no plans leaves the
    // destination untouched.
    List<Ly_planos_ofertados> planosOfertadosOrigem = listarPlanosOfertados(ofertaDeCursoOrigem, null, null);
    if(Validacoes.ehNullOuVazio(planosOfertadosOrigem))
      throw new LyceumException("Não existem planos de ofertas para a oferta de curso de origem.");
    
    List<Ly_planos_ofertados> planosOfertadosDestino = listarPlanosOfertados(ofertaDeCursoDestino, null, null);
    // The destination's plans are replaced, not merged.
    for(Ly_planos_ofertados item : planosOfertadosDestino)
      remover(item);
    
    for(Ly_planos_ofertados item : planosOfertadosOrigem)
    {
      // The origin entities are reused, and only their offering key changes. A non-numeric
      // destination fails here, after the deletions.
      item.setOferta_de_curso(Long.parseLong(ofertaDeCursoDestino));
      // Reverses the division in validarOperacao, so a stored 0.15 becomes 15 again before
      // incluir.
      if(PercentualOuValor.Percentual.toString().equals(item.getTipo_desc()) && item.getDesconto() != null)
        item.setDesconto(item.getDesconto().multiply(BigDecimal.valueOf(100)));
      incluir(item);
    }
    
  }
  
  @Override
  public List<Ly_planos_ofertados> listarPlanosOfertadosConcurso(String concurso)
  {
	  // Lists all plans of every offering in the concurso, unordered.
	  String sql =" SELECT P.* FROM LY_PLANOS_OFERTADOS P " + 
	  		" JOIN  LY_OFERTA_CURSO O ON P.OFERTA_DE_CURSO = O.OFERTA_DE_CURSO " + 
	  		" JOIN LY_CONCURSO C  ON O.CONCURSO =  C.CONCURSO " + 
	  		" WHERE c.CONCURSO = :concurso ";
	  
		DataMap param = new DataMap();
		param.put("concurso", concurso);
		return getRepositorio().buscarSQLDTO(sql, param, Ly_planos_ofertados.class);
  }
  
  /**
   * Uses the same joins as listarPlanosOfertados, so a plan whose offering has no matching
   * academic period is not found.
   */
  @Override
  public Ly_planos_ofertados obterPlanoOfertado(Long oferta, String plano)
  {
    DataMap param = new DataMap();
      String sql = "SELECT F.*, O.ANO_INGRESSO, O.DESCRICAO_COMPL, P.ID_REDUZIDA "
              + " FROM LY_PLANOS_OFERTADOS F "
              + " INNER JOIN LY_OFERTA_CURSO O ON F.OFERTA_DE_CURSO = O.OFERTA_DE_CURSO "
              + " INNER JOIN LY_PERIODO_LETIVO P ON O.ANO_INGRESSO = P.ANO AND O.PER_INGRESSO = P.PERIODO "
              + " WHERE F.OFERTA_DE_CURSO = :oferta "
              + " AND F.PLANO = :plano "
              + " ORDER BY F.OFERTA_DE_CURSO, F.PLANO ";
      
      param.put("oferta", oferta);
      param.put("plano", plano);
      
      return (Ly_planos_ofertados) getRepositorio().buscarResultadoUnicoSQLDTO(sql, param, Ly_planos_ofertados.class);
  }

}
