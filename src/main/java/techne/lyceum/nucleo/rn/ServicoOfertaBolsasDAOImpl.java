/*
 * Maintains discounts per course offer in Ly_oferta_bolsas. On insert and change, preOperacao
 * turns a Percentual value into a fraction. validarOperacao enforces required fields, the allowed
 * discount types, date and year ordering, and the 100 cap on percentages. listar turns fractions
 * back into percentages. listarBolsasAtivasEspecificasEPadrao returns the discounts active today
 * and falls back to Ly_oferta_bolsas_padrao when no specific one matches.
 */
package techne.lyceum.nucleo.rn;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Service;

import techne.data.OperacaoDAO;
import techne.lyceum.util.Validacoes;
import techne.lyceum.LyceumException;
import techne.lyceum.nucleo.rn.dao.ServicoOfertaBolsasDAOBase;
import techne.lyceum.nucleo.tabela.Ly_oferta_bolsas;
import techne.lyceum.nucleo.tabela.Ly_oferta_bolsas_padrao;
import techne.lyceum.util.DataUtil;

@Service("servicoOfertaBolsasDAO")
public class ServicoOfertaBolsasDAOImpl extends ServicoOfertaBolsasDAOBase implements ServicoOfertaBolsasDAO {

  @Override
  protected void preOperacao(Ly_oferta_bolsas entidadeVelha, Ly_oferta_bolsas entidadeNova, OperacaoDAO operacao) {
    if ( operacao.equals( OperacaoDAO.INSERCAO ) || operacao.equals(OperacaoDAO.ALTERACAO) ) {
      
      // Type and value are required here because the conversion below reads both. The type match
      // ignores case, so a value of 15 becomes 0.15. Dividing by 100 always terminates, so divide
      // without a rounding mode cannot throw.
      Validacoes.validarCampoObrigatorio( entidadeNova.getPerc_valor(), "Tipo de Desconto" );
      Validacoes.validarCampoObrigatorio( entidadeNova.getValor(), "Valor do Desconto" );
      // percentual é armazenado como fração
      if(entidadeNova.getPerc_valor().equalsIgnoreCase("Percentual"))
        entidadeNova.setValor(entidadeNova.getValor().divide(new BigDecimal("100")));
    }
  }

  @Override
  protected void validarOperacao( Ly_oferta_bolsas entidadeVelha, Ly_oferta_bolsas entidadeNova, final OperacaoDAO operacao ) {
    // The required-field checks come first, so later lines call shortValue and compareTo on anoini
    // and valor without null checks.
    if ( operacao.equals( OperacaoDAO.INSERCAO ) || operacao.equals(OperacaoDAO.ALTERACAO) ) {

      Validacoes.validarCampoObrigatorio( entidadeNova.getOferta_de_curso(), "Oferta de Curso" );
      Validacoes.validarCampoObrigatorio( entidadeNova.getBolsa(), "Bolsa" );
      Validacoes.validarCampoObrigatorio( entidadeNova.getDescricao(), "Descrição" );
      Validacoes.validarCampoObrigatorio( entidadeNova.getMesini(), "Mês Inicial" );
      Validacoes.validarCampoObrigatorio( entidadeNova.getAnoini(), "Ano inicial" );
      Validacoes.validarCampoObrigatorio( entidadeNova.getTipo_bolsa(), "Tipo de Bolsa" );
      Validacoes.validarCampoObrigatorio( entidadeNova.getPerc_valor(), "Tipo de Desconto" );
      Validacoes.validarCampoObrigatorio( entidadeNova.getValor(), "Valor do Desconto" );
      
      // Any type other than Percentual or Valor, in any letter case, is refused.
      if (!entidadeNova.getPerc_valor().equalsIgnoreCase("Percentual") && !entidadeNova.getPerc_valor().equalsIgnoreCase("Valor"))
        throw new LyceumException("Tipo de desconto deve ser Percentual ou Valor.");

      // Dates are compared only when both ends are filled; an open start or end passes, and equal
      // dates are accepted.
      if(!Validacoes.ehNullOuVazio(entidadeNova.getDtini()) && !Validacoes.ehNullOuVazio(entidadeNova.getDtfim()) )
        if( entidadeNova.getDtini().compareTo( entidadeNova.getDtfim() ) > 0 )
          throw new LyceumException("Data inicial não pode ser maior que a data final.");
      
      // The offer window follows the same rule as the validity dates above.
      if(!Validacoes.ehNullOuVazio(entidadeNova.getDtini_oferta()) && !Validacoes.ehNullOuVazio(entidadeNova.getDtfim_oferta()) )
        if( entidadeNova.getDtini_oferta().compareTo( entidadeNova.getDtfim_oferta() ) > 0 )
          throw new LyceumException("Data inicial de oferta não pode ser maior que a data final de oferta.");
      
      if(entidadeNova.getAnoini().shortValue() < 1900)
        throw new LyceumException("Ano não pode ser inferior a 1900.");
      
      // anofim is optional and is checked only when present. No check ties anofim to anoini or
      // mesfim to mesini.
      if(!Validacoes.ehNullOuVazio(entidadeNova.getAnofim()) && entidadeNova.getAnofim().shortValue() < 1900)
        throw new LyceumException("Ano não pode ser inferior a 1900.");
      
      // Only Percentual values are capped at 100, and 100 itself is allowed; a Valor amount has no
      // upper bound here.
      if( entidadeNova.getValor().compareTo(new BigDecimal(100)) > 0 && entidadeNova.getPerc_valor().equalsIgnoreCase("Percentual"))
        throw new LyceumException("Valor do desconto em percentual não pode ser maior que 100.");
    }
  }
  
  @Override
  public List<Ly_oferta_bolsas> listar( String ofertaDeCurso, String concurso ) {
    
    // The inner joins drop discounts that lack an offer or tipo de bolsa row. The where 1 = 1 lets
    // each optional filter start with and, so with both filters empty every joined discount is
    // returned.
    String sql = "select b.*, o.DESCRICAO_COMPL, t.DESCRICAO AS  TIPO_BOLSA_DESCR  from Ly_oferta_bolsas b  inner join LY_OFERTA_CURSO o "
            + "on o.OFERTA_DE_CURSO = b.OFERTA_DE_CURSO inner join LY_tipo_BOLSA t on t.tipo_bolsa = b.tipo_bolsa  where 1 = 1 ";
    
    Map<String, Object> pars = new HashMap<String, Object>();
    
    if ( !Validacoes.ehNullOuVazio( concurso ) ) {
      sql += " and o.concurso = :concurso ";
      pars.put( "concurso", concurso );
    }
    
    if ( !Validacoes.ehNullOuVazio( ofertaDeCurso ) ) {
      sql += " and b.oferta_de_curso = :ofertaDeCurso ";
      pars.put( "ofertaDeCurso", ofertaDeCurso );
    }
    
    List<Ly_oferta_bolsas> lista = getRepositorio().buscarSQLDTO( sql, pars, Ly_oferta_bolsas.class );
    
    // Percentual values are multiplied by 100 for the caller, so a stored 0.15 comes back as
    // 15.00.
    for(Ly_oferta_bolsas bolsa : lista )
      if(bolsa.getPerc_valor().equalsIgnoreCase("Percentual"))
        bolsa.setValor(bolsa.getValor().multiply(new BigDecimal("100")));
    
    return lista;
  }
  
  @Override
  public List<Ly_oferta_bolsas_padrao> listarBolsasAtivasEspecificasEPadrao( String ofertaDeCurso, String concurso ) {
    
    List<Ly_oferta_bolsas_padrao> retorno = new ArrayList<Ly_oferta_bolsas_padrao>();
    
    // A discount is active when today falls inside its offer window; an empty start or end counts
    // as open.
    String sql = "select b.*, o.DESCRICAO_COMPL, t.DESCRICAO AS  TIPO_BOLSA_DESCR  from Ly_oferta_bolsas b  inner join LY_OFERTA_CURSO o "
            + "on o.OFERTA_DE_CURSO = b.OFERTA_DE_CURSO inner join LY_tipo_BOLSA t on t.tipo_bolsa = b.tipo_bolsa  where "
            + "(dtini_oferta is null or dtini_oferta <= :dataAtual ) and  (dtfim_oferta is null or dtfim_oferta >= :dataAtual ) ";
    
    Map<String, Object> pars = new HashMap<String, Object>();
    
    // The same :dataAtual value bounds both ends of the window.
    pars.put( "dataAtual", DataUtil.dataFormatadaSemHoraParaDate( new Date() ) );
    
    if ( !Validacoes.ehNullOuVazio( concurso ) ) {
      sql += " and o.concurso = :concurso ";
      pars.put( "concurso", concurso );
    }
    
    if ( !Validacoes.ehNullOuVazio( ofertaDeCurso ) ) {
      sql += " and b.oferta_de_curso = :ofertaDeCurso ";
      pars.put( "ofertaDeCurso", ofertaDeCurso );
    }
    
    List<Ly_oferta_bolsas> lista = getRepositorio().buscarSQLDTO( sql, pars, Ly_oferta_bolsas.class );
    
    // Any specific match wins; the default table is read only when the filtered query returns
    // nothing.
    if(!Validacoes.ehNullOuVazio( lista )) {
      for(Ly_oferta_bolsas item : lista ) {
        // Each specific row is copied field by field into the default type, so both branches
        // return the same list type. Unlike listar, Valor is copied as stored, so a Percentual
        // stays a fraction such as 0.15.
        Ly_oferta_bolsas_padrao transforma = new Ly_oferta_bolsas_padrao();
        transforma.setAnofim( item.getAnofim() );
        transforma.setAnoini( item.getAnoini() );
        transforma.setBolsa( item.getBolsa() );
        transforma.setDescricao( item.getDescricao() );
        transforma.setDtfim( item.getDtfim() );
        transforma.setDtfim_oferta( item.getDtfim_oferta() );
        transforma.setDtini_oferta( item.getDtini_oferta() );
        transforma.setDtini( item.getDtini() );
        transforma.setEntidade( item.getEntidade() );
        transforma.setMesfim( item.getMesfim() );
        transforma.setMesini( item.getMesini() );
        transforma.setMotivo( item.getMotivo() );
        transforma.setPerc_valor( item.getPerc_valor() );
        transforma.setTipo_bolsa( item.getTipo_bolsa() );
        transforma.setValor( item.getValor() );
        // ofertaCurso and concurso go in as plain map entries; concurso is read from the row's
        // CONCURSO column.
        transforma.put( "ofertaCurso", item.getOferta_de_curso() );
        transforma.put( "concurso", item.getString( "CONCURSO" ) );
        retorno.add( transforma );
      }
      
      return retorno;
    }else {
      // The fallback applies only the date window; the concurso and ofertaDeCurso filters do not
      // reach it.
      sql = "select b.*,  t.DESCRICAO AS  TIPO_BOLSA_DESCR  from Ly_oferta_bolsas_padrao b  inner join LY_tipo_BOLSA t on t.tipo_bolsa = b.tipo_bolsa  "
               + " where (dtini_oferta is null or dtini_oferta <= :dataAtual ) and  (dtfim_oferta is null or dtfim_oferta >= :dataAtual ) ";
      
      // A fresh map binds only dataAtual, the fallback query's single parameter.
      pars = new HashMap<String, Object>();
      pars.put( "dataAtual", DataUtil.dataFormatadaSemHoraParaDate( new Date() ) );
      
      retorno = getRepositorio().buscarSQLDTO( sql, pars, Ly_oferta_bolsas_padrao.class );
      
      return retorno;
    }
  }
}
