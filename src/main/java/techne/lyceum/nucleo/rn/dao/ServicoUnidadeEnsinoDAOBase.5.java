package techne.lyceum.nucleo.rn.dao;

import java.util.HashMap;
import java.util.Map;
import techne.data.OperacaoDAO;
import techne.data.ServicoDAO;
import techne.lyceum.LyceumException;
import techne.lyceum.nucleo.tabela.Ly_unidade_ensino;

/**
 * Removal guards for a unidade de ensino. Each protected method checks one dependent table and
 * throws a LyceumException if any row there still holds the unit's unidade_ens code. All guards
 * take the same (velha, nova, operacao) signature, so a caller can run them in sequence. Each one
 * throws on its first match, so the caller's order decides which message the user sees.
 */
public abstract class ServicoUnidadeEnsinoDAOBase extends ServicoDAO<Ly_unidade_ensino> {

  /**
   * Only REMOCAO is checked; inserts and updates pass through untouched, even when the unit's code
   * changes. entidadeNova is never read here. entidadeVelha must be non-null on removal, since its
   * code is dereferenced.
   */
  protected void validarReferenceFkLyDeptoFacDeptoLyFacul(Ly_unidade_ensino entidadeVelha, Ly_unidade_ensino entidadeNova, OperacaoDAO operacao) {

    if ( operacao == OperacaoDAO.REMOCAO ) {
      // SELECT DISTINCT 1 only tests whether some row matches; no column values are read. The
      // column compared differs from table to table (FACULDADE, UNIDADE, UNIDADE_RESP,
      // UNIDADE_RESPONSAVEL, UNID_ENS, UNIDADE_ENS). When copying a guard, change both the table
      // and the column, not just the table name.
      String query = " SELECT DISTINCT 1 FROM LY_DEPTO WHERE " + " LY_DEPTO.FACULDADE = :unidade_ens ";
      Map<String, Object> params = new HashMap<String, Object>();
      // The code is bound as the named parameter :unidade_ens rather than concatenated into the
      // SQL text. The map key must match the placeholder name exactly.
      params.put( "unidade_ens", entidadeVelha.getUnidade_ens() );
      // query is already a String, so toString() returns it unchanged. Only existence matters, so
      // one referencing row is enough to block the removal.
      if (getRepositorio().existeRegistroSql( query.toString(), params)) {
        // The message key is built from the lowercased operation plus a fixed suffix naming the
        // dependent table. With the suffix "depto", the key ends in
        // ".nao.permitida.existe.unidadeensino.associado.a.depto". The message bundle needs an
        // entry for that exact spelling, so renaming the operation or the suffix changes the key
        // looked up.
        throw new LyceumException( getErrorMessage("lyceum.ly_unidade_ensino.cadastro." + operacao.toString().toLowerCase() + ".nao.permitida." + "existe.unidadeensino.associado.a.depto"));
      }
    }
  }

  protected void validarReferenceFkLyDiploLoteLyUniens(Ly_unidade_ensino entidadeVelha, Ly_unidade_ensino entidadeNova, OperacaoDAO operacao) {

    if ( operacao == OperacaoDAO.REMOCAO ) {
      String query = " SELECT DISTINCT 1 FROM LY_DIPLOMA_LOTE WHERE " + " LY_DIPLOMA_LOTE.UNIDADE_ENS = :unidade_ens ";
      Map<String, Object> params = new HashMap<String, Object>();
      params.put( "unidade_ens", entidadeVelha.getUnidade_ens() );
      if (getRepositorio().existeRegistroSql( query.toString(), params)) {
        throw new LyceumException( getErrorMessage("lyceum.ly_unidade_ensino.cadastro." + operacao.toString().toLowerCase() + ".nao.permitida." + "existe.unidadeensino.associado.a.diplomalote"));
      }
    }
  }

  protected void validarReferenceFkLyDocenAtivhoLyUniEns(Ly_unidade_ensino entidadeVelha, Ly_unidade_ensino entidadeNova, OperacaoDAO operacao) {

    if ( operacao == OperacaoDAO.REMOCAO ) {
      // This table stores the unit in a column named UNIDADE, not UNIDADE_ENS. The parameter name
      // stays :unidade_ens so the binding code matches the other guards.
      String query = " SELECT DISTINCT 1 FROM LY_DOCENTE_ATIVIDADES_HORARIOS WHERE " + " LY_DOCENTE_ATIVIDADES_HORARIOS.UNIDADE = :unidade_ens ";
      Map<String, Object> params = new HashMap<String, Object>();
      params.put( "unidade_ens", entidadeVelha.getUnidade_ens() );
      if (getRepositorio().existeRegistroSql( query.toString(), params)) {
        throw new LyceumException( getErrorMessage("lyceum.ly_unidade_ensino.cadastro." + operacao.toString().toLowerCase() + ".nao.permitida." + "existe.unidadeensino.associado.a.docenteatividadeshorarios"));
      }
    }
  }

  protected void validarReferenceFkLyDocLogoLyFaculdade(Ly_unidade_ensino entidadeVelha, Ly_unidade_ensino entidadeNova, OperacaoDAO operacao) {

    if ( operacao == OperacaoDAO.REMOCAO ) {
      // LY_DOC_LOGO refers to the unit through UNIDADE_RESP, so this guard blocks removal of any
      // unit still named as responsible there.
      String query = " SELECT DISTINCT 1 FROM LY_DOC_LOGO WHERE " + " LY_DOC_LOGO.UNIDADE_RESP = :unidade_ens ";
      Map<String, Object> params = new HashMap<String, Object>();
      params.put( "unidade_ens", entidadeVelha.getUnidade_ens() );
      if (getRepositorio().existeRegistroSql( query.toString(), params)) {
        throw new LyceumException( getErrorMessage("lyceum.ly_unidade_ensino.cadastro." + operacao.toString().toLowerCase() + ".nao.permitida." + "existe.unidadeensino.associado.a.doclogo"));
      }
    }
  }

  protected void validarReferenceFkLyFeriadoFacFac(Ly_unidade_ensino entidadeVelha, Ly_unidade_ensino entidadeNova, OperacaoDAO operacao) {

    if ( operacao == OperacaoDAO.REMOCAO ) {
      // Here, as in several guards below, the column is FACULDADE, yet it is compared with the
      // unit's unidade_ens code. These tables keep the unit code under that column name.
      String query = " SELECT DISTINCT 1 FROM LY_FERIADO_FACULDADE WHERE " + " LY_FERIADO_FACULDADE.FACULDADE = :unidade_ens ";
      Map<String, Object> params = new HashMap<String, Object>();
      params.put( "unidade_ens", entidadeVelha.getUnidade_ens() );
      if (getRepositorio().existeRegistroSql( query.toString(), params)) {
        throw new LyceumException( getErrorMessage("lyceum.ly_unidade_ensino.cadastro." + operacao.toString().toLowerCase() + ".nao.permitida." + "existe.unidadeensino.associado.a.feriadofaculdade"));
      }
    }
  }

  protected void validarReferenceFkLyFidParamCurrLyFac(Ly_unidade_ensino entidadeVelha, Ly_unidade_ensino entidadeNova, OperacaoDAO operacao) {

    if ( operacao == OperacaoDAO.REMOCAO ) {
      String query = " SELECT DISTINCT 1 FROM LY_FIDELIDADE_PARAM_CURRICULO WHERE " + " LY_FIDELIDADE_PARAM_CURRICULO.FACULDADE = :unidade_ens ";
      Map<String, Object> params = new HashMap<String, Object>();
      params.put( "unidade_ens", entidadeVelha.getUnidade_ens() );
      if (getRepositorio().existeRegistroSql( query.toString(), params)) {
        throw new LyceumException( getErrorMessage("lyceum.ly_unidade_ensino.cadastro." + operacao.toString().toLowerCase() + ".nao.permitida." + "existe.unidadeensino.associado.a.fidelidadeparamcurriculo"));
      }
    }
  }

  protected void validarReferenceFkLyFidParamCursLyFac(Ly_unidade_ensino entidadeVelha, Ly_unidade_ensino entidadeNova, OperacaoDAO operacao) {

    if ( operacao == OperacaoDAO.REMOCAO ) {
      String query = " SELECT DISTINCT 1 FROM LY_FIDELIDADE_PARAM_CURSO WHERE " + " LY_FIDELIDADE_PARAM_CURSO.FACULDADE = :unidade_ens ";
      Map<String, Object> params = new HashMap<String, Object>();
      params.put( "unidade_ens", entidadeVelha.getUnidade_ens() );
      if (getRepositorio().existeRegistroSql( query.toString(), params)) {
        throw new LyceumException( getErrorMessage("lyceum.ly_unidade_ensino.cadastro." + operacao.toString().toLowerCase() + ".nao.permitida." + "existe.unidadeensino.associado.a.fidelidadeparamcurso"));
      }
    }
  }

  protected void validarReferenceFkLyFidParamUnidLyFac(Ly_unidade_ensino entidadeVelha, Ly_unidade_ensino entidadeNova, OperacaoDAO operacao) {

    if ( operacao == OperacaoDAO.REMOCAO ) {
      String query = " SELECT DISTINCT 1 FROM LY_FIDELIDADE_PARAM_UNID WHERE " + " LY_FIDELIDADE_PARAM_UNID.FACULDADE = :unidade_ens ";
      Map<String, Object> params = new HashMap<String, Object>();
      params.put( "unidade_ens", entidadeVelha.getUnidade_ens() );
      if (getRepositorio().existeRegistroSql( query.toString(), params)) {
        throw new LyceumException( getErrorMessage("lyceum.ly_unidade_ensino.cadastro." + operacao.toString().toLowerCase() + ".nao.permitida." + "existe.unidadeensino.associado.a.fidelidadeparamunid"));
      }
    }
  }

  protected void validarReferenceFkLyGradeserieUniresFacul(Ly_unidade_ensino entidadeVelha, Ly_unidade_ensino entidadeNova, OperacaoDAO operacao) {

    if ( operacao == OperacaoDAO.REMOCAO ) {
      // LY_GRADE_SERIE uses the full name UNIDADE_RESPONSAVEL, which differs from the UNIDADE_RESP
      // column in LY_DOC_LOGO.
      String query = " SELECT DISTINCT 1 FROM LY_GRADE_SERIE WHERE " + " LY_GRADE_SERIE.UNIDADE_RESPONSAVEL = :unidade_ens ";
      Map<String, Object> params = new HashMap<String, Object>();
      params.put( "unidade_ens", entidadeVelha.getUnidade_ens() );
      if (getRepositorio().existeRegistroSql( query.toString(), params)) {
        throw new LyceumException( getErrorMessage("lyceum.ly_unidade_ensino.cadastro." + operacao.toString().toLowerCase() + ".nao.permitida." + "existe.unidadeensino.associado.a.gradeserie"));
      }
    }
  }

  protected void validarReferenceFkLyLotacaoUnidEns(Ly_unidade_ensino entidadeVelha, Ly_unidade_ensino entidadeNova, OperacaoDAO operacao) {

    if ( operacao == OperacaoDAO.REMOCAO ) {
      String query = " SELECT DISTINCT 1 FROM LY_LOTACAO WHERE " + " LY_LOTACAO.UNIDADE_ENS = :unidade_ens ";
      Map<String, Object> params = new HashMap<String, Object>();
      params.put( "unidade_ens", entidadeVelha.getUnidade_ens() );
      if (getRepositorio().existeRegistroSql( query.toString(), params)) {
        throw new LyceumException( getErrorMessage("lyceum.ly_unidade_ensino.cadastro." + operacao.toString().toLowerCase() + ".nao.permitida." + "existe.unidadeensino.associado.a.lotacao"));
      }
    }
  }

  protected void validarReferenceFkLyOpcoesAcUniLyFacul(Ly_unidade_ensino entidadeVelha, Ly_unidade_ensino entidadeNova, OperacaoDAO operacao) {

    if ( operacao == OperacaoDAO.REMOCAO ) {
      String query = " SELECT DISTINCT 1 FROM LY_OPCOES_ACORDO_UNID WHERE " + " LY_OPCOES_ACORDO_UNID.FACULDADE = :unidade_ens ";
      Map<String, Object> params = new HashMap<String, Object>();
      params.put( "unidade_ens", entidadeVelha.getUnidade_ens() );
      if (getRepositorio().existeRegistroSql( query.toString(), params)) {
        throw new LyceumException( getErrorMessage("lyceum.ly_unidade_ensino.cadastro." + operacao.toString().toLowerCase() + ".nao.permitida." + "existe.unidadeensino.associado.a.opcoesacordounid"));
      }
    }
  }

  protected void validarReferenceFkLyOpcoesArUniLyFacul(Ly_unidade_ensino entidadeVelha, Ly_unidade_ensino entidadeNova, OperacaoDAO operacao) {

    if ( operacao == OperacaoDAO.REMOCAO ) {
      String query = " SELECT DISTINCT 1 FROM LY_OPCOES_ARRASTO_UNID WHERE " + " LY_OPCOES_ARRASTO_UNID.FACULDADE = :unidade_ens ";
      Map<String, Object> params = new HashMap<String, Object>();
      params.put( "unidade_ens", entidadeVelha.getUnidade_ens() );
      if (getRepositorio().existeRegistroSql( query.toString(), params)) {
        throw new LyceumException( getErrorMessage("lyceum.ly_unidade_ensino.cadastro." + operacao.toString().toLowerCase() + ".nao.permitida." + "existe.unidadeensino.associado.a.opcoesarrastounid"));
      }
    }
  }

  protected void validarReferenceFkLyOpcoesNgUniLyUnen(Ly_unidade_ensino entidadeVelha, Ly_unidade_ensino entidadeNova, OperacaoDAO operacao) {

    if ( operacao == OperacaoDAO.REMOCAO ) {
      // Unlike its sibling LY_OPCOES_*_UNID tables, which use FACULDADE, this table keys the unit
      // by UNIDADE_ENS.
      String query = " SELECT DISTINCT 1 FROM LY_OPCOES_NEGOC_UNID WHERE " + " LY_OPCOES_NEGOC_UNID.UNIDADE_ENS = :unidade_ens ";
      Map<String, Object> params = new HashMap<String, Object>();
      params.put( "unidade_ens", entidadeVelha.getUnidade_ens() );
      if (getRepositorio().existeRegistroSql( query.toString(), params)) {
        throw new LyceumException( getErrorMessage("lyceum.ly_unidade_ensino.cadastro." + operacao.toString().toLowerCase() + ".nao.permitida." + "existe.unidadeensino.associado.a.opcoesnegocunid"));
      }
    }
  }

  protected void validarReferenceFkLyOpcoeOpcaoFinLyFacul(Ly_unidade_ensino entidadeVelha, Ly_unidade_ensino entidadeNova, OperacaoDAO operacao) {

    if ( operacao == OperacaoDAO.REMOCAO ) {
      String query = " SELECT DISTINCT 1 FROM LY_OPCOES_FINAN_UNID WHERE " + " LY_OPCOES_FINAN_UNID.FACULDADE = :unidade_ens ";
      Map<String, Object> params = new HashMap<String, Object>();
      params.put( "unidade_ens", entidadeVelha.getUnidade_ens() );
      if (getRepositorio().existeRegistroSql( query.toString(), params)) {
        throw new LyceumException( getErrorMessage("lyceum.ly_unidade_ensino.cadastro." + operacao.toString().toLowerCase() + ".nao.permitida." + "existe.unidadeensino.associado.a.opcoesfinanunid"));
      }
    }
  }

  protected void validarReferenceFkLyOpcoeOpcaoUnidLyFac(Ly_unidade_ensino entidadeVelha, Ly_unidade_ensino entidadeNova, OperacaoDAO operacao) {

    if ( operacao == OperacaoDAO.REMOCAO ) {
      String query = " SELECT DISTINCT 1 FROM LY_OPCOES_UNID WHERE " + " LY_OPCOES_UNID.FACULDADE = :unidade_ens ";
      Map<String, Object> params = new HashMap<String, Object>();
      params.put( "unidade_ens", entidadeVelha.getUnidade_ens() );
      if (getRepositorio().existeRegistroSql( query.toString(), params)) {
        throw new LyceumException( getErrorMessage("lyceum.ly_unidade_ensino.cadastro." + operacao.toString().toLowerCase() + ".nao.permitida." + "existe.unidadeensino.associado.a.opcoesunid"));
      }
    }
  }

  protected void validarReferenceFkLyPadtelaOnlineLyUnidadeEnsino(Ly_unidade_ensino entidadeVelha, Ly_unidade_ensino entidadeNova, OperacaoDAO operacao) {

    if ( operacao == OperacaoDAO.REMOCAO ) {
      String query = " SELECT DISTINCT 1 FROM LY_PADTELA_ONLINE WHERE " + " LY_PADTELA_ONLINE.UNIDADE_ENS = :unidade_ens ";
      Map<String, Object> params = new HashMap<String, Object>();
      params.put( "unidade_ens", entidadeVelha.getUnidade_ens() );
      if (getRepositorio().existeRegistroSql( query.toString(), params)) {
        throw new LyceumException( getErrorMessage("lyceum.ly_unidade_ensino.cadastro." + operacao.toString().toLowerCase() + ".nao.permitida." + "existe.unidadeensino.associado.a.padtelaonline"));
      }
    }
  }

  protected void validarReferenceFkLyPerUnidLyFacul(Ly_unidade_ensino entidadeVelha, Ly_unidade_ensino entidadeNova, OperacaoDAO operacao) {

    if ( operacao == OperacaoDAO.REMOCAO ) {
      String query = " SELECT DISTINCT 1 FROM LY_PERIODO_UNIDADE WHERE " + " LY_PERIODO_UNIDADE.FACULDADE = :unidade_ens ";
      Map<String, Object> params = new HashMap<String, Object>();
      params.put( "unidade_ens", entidadeVelha.getUnidade_ens() );
      if (getRepositorio().existeRegistroSql( query.toString(), params)) {
        throw new LyceumException( getErrorMessage("lyceum.ly_unidade_ensino.cadastro." + operacao.toString().toLowerCase() + ".nao.permitida." + "existe.unidadeensino.associado.a.periodounidade"));
      }
    }
  }

  protected void validarReferenceFkLyPlanoPagtoPadEspLyUnidadeEnsino(Ly_unidade_ensino entidadeVelha, Ly_unidade_ensino entidadeNova, OperacaoDAO operacao) {

    if ( operacao == OperacaoDAO.REMOCAO ) {
      // The column here is the abbreviated UNID_ENS. A search for UNIDADE_ENS will not find this
      // reference.
      String query = " SELECT DISTINCT 1 FROM LY_PLANO_PAGTO_PAD_ESP WHERE " + " LY_PLANO_PAGTO_PAD_ESP.UNID_ENS = :unidade_ens ";
      Map<String, Object> params = new HashMap<String, Object>();
      params.put( "unidade_ens", entidadeVelha.getUnidade_ens() );
      if (getRepositorio().existeRegistroSql( query.toString(), params)) {
        throw new LyceumException( getErrorMessage("lyceum.ly_unidade_ensino.cadastro." + operacao.toString().toLowerCase() + ".nao.permitida." + "existe.unidadeensino.associado.a.planopagtopadesp"));
      }
    }
  }

  protected void validarReferenceFkLyPortariaLyUniens(Ly_unidade_ensino entidadeVelha, Ly_unidade_ensino entidadeNova, OperacaoDAO operacao) {

    if ( operacao == OperacaoDAO.REMOCAO ) {
      String query = " SELECT DISTINCT 1 FROM LY_PORTARIA WHERE " + " LY_PORTARIA.UNIDADE_ENS = :unidade_ens ";
      Map<String, Object> params = new HashMap<String, Object>();
      params.put( "unidade_ens", entidadeVelha.getUnidade_ens() );
      if (getRepositorio().existeRegistroSql( query.toString(), params)) {
        throw new LyceumException( getErrorMessage("lyceum.ly_unidade_ensino.cadastro." + operacao.toString().toLowerCase() + ".nao.permitida." + "existe.unidadeensino.associado.a.portaria"));
      }
    }
  }

  protected void validarReferenceFkLySimulUnidSimuLyFacul(Ly_unidade_ensino entidadeVelha, Ly_unidade_ensino entidadeNova, OperacaoDAO operacao) {

    if ( operacao == OperacaoDAO.REMOCAO ) {
      // The whole LY_SIMULADO table is searched, with no further filter, so any simulado tied to
      // the unit blocks its removal.
      String query = " SELECT DISTINCT 1 FROM LY_SIMULADO WHERE " + " LY_SIMULADO.FACULDADE = :unidade_ens ";
      Map<String, Object> params = new HashMap<String, Object>();
      params.put( "unidade_ens", entidadeVelha.getUnidade_ens() );
      if (getRepositorio().existeRegistroSql( query.toString(), params)) {
        throw new LyceumException( getErrorMessage("lyceum.ly_unidade_ensino.cadastro." + operacao.toString().toLowerCase() + ".nao.permitida." + "existe.unidadeensino.associado.a.simulado"));
      }
    }
  }

}
