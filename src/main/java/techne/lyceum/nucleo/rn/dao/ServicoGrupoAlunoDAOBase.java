/*
 * Validates and persists rows of the LY_GRUPO_ALUNO table, whose columns are a GRUPO code of up to
 * 20 characters and a DESCRICAO of up to 100. The methods override ServicoDAO hooks. validarCampos
 * checks that the fields are filled and within length, and validarPrimaryKey checks whether the
 * key exists. validarReferencias blocks a removal while other tables still hold the group, and the
 * executePr/executePo methods call optional database procedures for insert, update and delete.
 * Each failed validation throws LyceumException with text from getErrorMessage, which prefers a
 * MensagemLyceum entry and falls back to fixed Portuguese text.
 */
package techne.lyceum.nucleo.rn.dao;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import techne.TechneApplicationException;
import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.data.ServicoDAO;
import techne.lyceum.util.Validacoes;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.nucleo.tabela.Ly_grupo_aluno;

/**
 * Abstract, so only a subclass can be instantiated; the type argument binds the generic ServicoDAO
 * to the Ly_grupo_aluno entity used by every method below.
 */
public abstract class ServicoGrupoAlunoDAOBase extends ServicoDAO<Ly_grupo_aluno> {

    
    public String getTabela() {
        return "LY_GRUPO_ALUNO";
    }

    /**
     * Describes each column as a DataMap with the keys nomeColuna, tipoColuna and tamanhoColuna.
     * The sizes 20 and 100 are the same limits that validarTamanhoCampos enforces by hand, so a
     * change to one needs the same change in the other.
     */
    public List<DataMap> getDefinicaoColunas() {

        List<DataMap> listaColunas = new ArrayList<DataMap>();
        DataMap definicaoColuna = null;        
        
        // A new DataMap is created for each column because the list keeps a reference to the map
        // it was given; reusing one map would leave both list entries showing the last column's
        // values.
        definicaoColuna = new DataMap();
        definicaoColuna.put("nomeColuna", "GRUPO");
        definicaoColuna.put("tipoColuna", "T_CODIGO");
        definicaoColuna.put("tamanhoColuna", 20);        
        listaColunas.add(definicaoColuna);

        definicaoColuna = new DataMap();
        definicaoColuna.put("nomeColuna", "DESCRICAO");
        definicaoColuna.put("tipoColuna", "T_ALFALARGE");
        definicaoColuna.put("tamanhoColuna", 100);        
        listaColunas.add(definicaoColuna);

        // The list order, GRUPO then DESCRICAO, is the same order in which the stored procedure
        // calls below pass the two columns.
        return listaColunas;
    }
    
    
    /**
     * Turns a message key into display text. For each known key it asks MensagemLyceum for a text;
     * when the lookup returns the key itself, that is taken as no entry and the built-in
     * Portuguese text is used instead. A key that matches no branch is returned unchanged, and a
     * null key throws NullPointerException at the first equals.
     */
    public String getErrorMessage (String mensagemChave) {
        String msg = mensagemChave;
        
        if (mensagemChave.equals("lyceum.ly_grupo_aluno.cadastro.campo.grupo.nao.informado")) {
            // MensagemLyceum.get is called twice on a hit, once for the test and once for the
            // value, so both calls are expected to return the same text for the same key.
            if (!mensagemChave.equals(MensagemLyceum.get(mensagemChave))) {
            	msg = MensagemLyceum.get(mensagemChave);
            } else {
            	msg = "Campo grupo não informado.";
            }
        } 
    	else if (mensagemChave.equals("lyceum.ly_grupo_aluno.cadastro.tamanho.campo.grupo.nao.permitido")) {
            if (!mensagemChave.equals(MensagemLyceum.get(mensagemChave))) {
            	msg = MensagemLyceum.get(mensagemChave);
            } else {
            	msg = "Tamanho do campo grupo não permitido.";
            }
        } 
    	else if (mensagemChave.equals("lyceum.ly_grupo_aluno.cadastro.campo.descricao.nao.informado")) {
            if (!mensagemChave.equals(MensagemLyceum.get(mensagemChave))) {
            	msg = MensagemLyceum.get(mensagemChave);
            } else {
            	msg = "Campo descricao não informado.";
            }
        } 
    	else if (mensagemChave.equals("lyceum.ly_grupo_aluno.cadastro.tamanho.campo.descricao.nao.permitido")) {
            if (!mensagemChave.equals(MensagemLyceum.get(mensagemChave))) {
            	msg = MensagemLyceum.get(mensagemChave);
            } else {
            	msg = "Tamanho do campo descricao não permitido.";
            }
        } 
    	else if (mensagemChave.equals("lyceum.ly_grupo_aluno.cadastro.grupoaluno.nao.cadastrado")) {
            if (!mensagemChave.equals(MensagemLyceum.get(mensagemChave))) {
            	msg = MensagemLyceum.get(mensagemChave);
            } else {
            	msg = "GrupoAluno não cadastrado.";
            }
        } 
    	else if (mensagemChave.equals("lyceum.ly_grupo_aluno.cadastro.grupoaluno.ja.cadastrado")) {
            if (!mensagemChave.equals(MensagemLyceum.get(mensagemChave))) {
            	msg = MensagemLyceum.get(mensagemChave);
            } else {
            	msg = "GrupoAluno já cadastrado.";
            }
        } 
    	else if (mensagemChave.equals("lyceum.ly_grupo_aluno.cadastro.remocao.nao.permitida.existe.grupoaluno.associado.a.aluno")) {
            if (!mensagemChave.equals(MensagemLyceum.get(mensagemChave))) {
            	msg = MensagemLyceum.get(mensagemChave);
            } else {
            	msg = "Remoção não permitida: existe GrupoAluno associado a Aluno.";
            }
        }
    	else if (mensagemChave.equals("lyceum.ly_grupo_aluno.cadastro.alteracao.nao.permitida.existe.grupoaluno.associado.a.aluno")) {
            if (!mensagemChave.equals(MensagemLyceum.get(mensagemChave))) {
            	msg = MensagemLyceum.get(mensagemChave);
            } else {
            	msg = "Alteração não permitida: existe GrupoAluno associado a Aluno.";
            }
        }
    	else if (mensagemChave.equals("lyceum.ly_grupo_aluno.cadastro.remocao.nao.permitida.existe.grupoaluno.associado.a.alunoservico")) {
            if (!mensagemChave.equals(MensagemLyceum.get(mensagemChave))) {
            	msg = MensagemLyceum.get(mensagemChave);
            } else {
            	msg = "Remoção não permitida: existe GrupoAluno associado a AlunoServico.";
            }
        }
    	else if (mensagemChave.equals("lyceum.ly_grupo_aluno.cadastro.alteracao.nao.permitida.existe.grupoaluno.associado.a.alunoservico")) {
            if (!mensagemChave.equals(MensagemLyceum.get(mensagemChave))) {
            	msg = MensagemLyceum.get(mensagemChave);
            } else {
            	msg = "Alteração não permitida: existe GrupoAluno associado a AlunoServico.";
            }
        }
    	else if (mensagemChave.equals("lyceum.ly_grupo_aluno.cadastro.remocao.nao.permitida.existe.grupoaluno.associado.a.assocgrupocobranca")) {
            if (!mensagemChave.equals(MensagemLyceum.get(mensagemChave))) {
            	msg = MensagemLyceum.get(mensagemChave);
            } else {
            	msg = "Remoção não permitida: existe GrupoAluno associado a AssocGrupoCobranca.";
            }
        }
    	else if (mensagemChave.equals("lyceum.ly_grupo_aluno.cadastro.alteracao.nao.permitida.existe.grupoaluno.associado.a.assocgrupocobranca")) {
            if (!mensagemChave.equals(MensagemLyceum.get(mensagemChave))) {
            	msg = MensagemLyceum.get(mensagemChave);
            } else {
            	msg = "Alteração não permitida: existe GrupoAluno associado a AssocGrupoCobranca.";
            }
        }
    	else if (mensagemChave.equals("lyceum.ly_grupo_aluno.cadastro.remocao.nao.permitida.existe.grupoaluno.associado.a.centrodecusto")) {
            if (!mensagemChave.equals(MensagemLyceum.get(mensagemChave))) {
            	msg = MensagemLyceum.get(mensagemChave);
            } else {
            	msg = "Remoção não permitida: existe GrupoAluno associado a CentroDeCusto.";
            }
        }
    	else if (mensagemChave.equals("lyceum.ly_grupo_aluno.cadastro.alteracao.nao.permitida.existe.grupoaluno.associado.a.centrodecusto")) {
            if (!mensagemChave.equals(MensagemLyceum.get(mensagemChave))) {
            	msg = MensagemLyceum.get(mensagemChave);
            } else {
            	msg = "Alteração não permitida: existe GrupoAluno associado a CentroDeCusto.";
            }
        }
    	else if (mensagemChave.equals("lyceum.ly_grupo_aluno.cadastro.remocao.nao.permitida.existe.grupoaluno.associado.a.concursoparcelas")) {
            if (!mensagemChave.equals(MensagemLyceum.get(mensagemChave))) {
            	msg = MensagemLyceum.get(mensagemChave);
            } else {
            	msg = "Remoção não permitida: existe GrupoAluno associado a ConcursoParcelas.";
            }
        }
    	else if (mensagemChave.equals("lyceum.ly_grupo_aluno.cadastro.alteracao.nao.permitida.existe.grupoaluno.associado.a.concursoparcelas")) {
            if (!mensagemChave.equals(MensagemLyceum.get(mensagemChave))) {
            	msg = MensagemLyceum.get(mensagemChave);
            } else {
            	msg = "Alteração não permitida: existe GrupoAluno associado a ConcursoParcelas.";
            }
        }
    	else if (mensagemChave.equals("lyceum.ly_grupo_aluno.cadastro.remocao.nao.permitida.existe.grupoaluno.associado.a.ofertadiscgrupo")) {
            if (!mensagemChave.equals(MensagemLyceum.get(mensagemChave))) {
            	msg = MensagemLyceum.get(mensagemChave);
            } else {
            	msg = "Remoção não permitida: existe GrupoAluno associado a OfertaDiscGrupo.";
            }
        }
    	else if (mensagemChave.equals("lyceum.ly_grupo_aluno.cadastro.alteracao.nao.permitida.existe.grupoaluno.associado.a.ofertadiscgrupo")) {
            if (!mensagemChave.equals(MensagemLyceum.get(mensagemChave))) {
            	msg = MensagemLyceum.get(mensagemChave);
            } else {
            	msg = "Alteração não permitida: existe GrupoAluno associado a OfertaDiscGrupo.";
            }
        }
        
        // When no branch matched, msg still holds mensagemChave, so the caller gets the raw key as
        // the message.
        return msg;
    }

//  Verificacoes de 'null' e de '' para os campos obrigatorios
    protected void validarNull (Ly_grupo_aluno entidade, boolean validaIdentity) {

        // GRUPO is checked before DESCRICAO, so a record missing both reports only the grupo
        // message. What counts as empty is decided by Validacoes.ehNullOuVazio.
        if (Validacoes.ehNullOuVazio(entidade.getGrupo())) {
            throw new LyceumException(getErrorMessage("lyceum.ly_grupo_aluno.cadastro.campo.grupo.nao.informado"));
        }

        if (Validacoes.ehNullOuVazio(entidade.getDescricao())) {
            throw new LyceumException(getErrorMessage("lyceum.ly_grupo_aluno.cadastro.campo.descricao.nao.informado"));
        }

    }
    
//  Verificacoes de tamanho de caracteres. Esses sao simples: so verifica se a variavel nao é 'null' e verifica o tamanho dela. 
    protected void validarTamanhoCampos(Ly_grupo_aluno entidade) {
        // Null values are let through here because validarNull rejects them. For example, a
        // 21-character GRUPO throws and a 20-character one passes. The same rule applies to
        // DESCRICAO at 100.
        if ((entidade.getGrupo() != null) && (entidade.getGrupo().length() > 20)) {
            throw new LyceumException(getErrorMessage("lyceum.ly_grupo_aluno.cadastro.tamanho.campo.grupo.nao.permitido"));
        }

        if ((entidade.getDescricao() != null) && (entidade.getDescricao().length() > 100)) {
            throw new LyceumException(getErrorMessage("lyceum.ly_grupo_aluno.cadastro.tamanho.campo.descricao.nao.permitido"));
        }

    }
    
//  Verificacoes de campos 'null' e de tamanho para operaçoes de atualizar, inserir e deletar.
    @Override
    protected void validarCampos(Ly_grupo_aluno entidadeVelha, Ly_grupo_aluno entidadeNova, OperacaoDAO operacao) {

        // Insertion checks only the new entity because there is no old row yet. An operation other
        // than the three handled here runs no field checks at all.
        if (operacao == OperacaoDAO.INSERCAO) { 
            validarNull(entidadeNova, false);
            validarTamanhoCampos(entidadeNova);
        } else
        if (operacao == OperacaoDAO.REMOCAO) {
            // Removal checks the old entity, which is the row being deleted; the new entity is not
            // read.
            validarNull(entidadeVelha, true);
            validarTamanhoCampos(entidadeVelha);
        } else
        if (operacao == OperacaoDAO.ALTERACAO) {
//  Na alteracao deve ser verificada a nova versão e também a velha.        	
            validarNull(entidadeNova, true);
            validarTamanhoCampos(entidadeNova);
            validarNull(entidadeVelha, true);
            validarTamanhoCampos(entidadeVelha);
        }

    }
    
//  Verificacoes de identidade
    @Override
    protected void validarPrimaryKey(Ly_grupo_aluno entidadeVelha, Ly_grupo_aluno entidadeNova, OperacaoDAO operacao) {

        // Removal fails when the old key is null or when existePK finds no row for it, so a delete
        // is never attempted on a missing record.
        if (operacao == OperacaoDAO.REMOCAO) {
//  A entidade velha deve ter PK preenchida e existir no banco.
            if ((entidadeVelha.getPK() == null) || (!getRepositorio().existePK(entidadeVelha.getPK(), Ly_grupo_aluno.class))) {
                throw new LyceumException(getErrorMessage("lyceum.ly_grupo_aluno.cadastro.grupoaluno.nao.cadastrado"));
            }
        } else 
        if (operacao == OperacaoDAO.ALTERACAO) {
//  Ao contrario do caso da deleção, na alteração a verificacao é sobre a entidade nova.
            if ((entidadeNova.getPK() != null) && (!getRepositorio().existePK(entidadeNova.getPK(), Ly_grupo_aluno.class))) {
                // Reached only when the new key is set and not found; a null new key skips the
                // lookup and passes.
                throw new LyceumException(getErrorMessage("lyceum.ly_grupo_aluno.cadastro.grupoaluno.nao.cadastrado"));
            }
        } else
        if (operacao == OperacaoDAO.INSERCAO) {
            // Insertion rejects a key that already exists. A null key skips the lookup, so this
            // check cannot catch a duplicate unless getPK returns a value.
            if ((entidadeNova.getPK() != null) && (getRepositorio().existePK(entidadeNova.getPK(), Ly_grupo_aluno.class))) {
                throw new LyceumException(getErrorMessage("lyceum.ly_grupo_aluno.cadastro.grupoaluno.ja.cadastrado"));
            }
        }
    }

//  Verificacoes de chaves estrangeiras
    
// FK. Verificada so na remoção: o grupo não pode ser removido se ainda for referenciado.
    protected void validarReferenceFkLyAlunoGrupoAluLyGrupo(Ly_grupo_aluno entidadeVelha, Ly_grupo_aluno entidadeNova, OperacaoDAO operacao) {
        // Any operation other than REMOCAO returns at once without a query.
        if (operacao == OperacaoDAO.REMOCAO) {
//  O valor do grupo é passado por parâmetro, sem concatenação.
            String sql = " SELECT DISTINCT 1 FROM LY_ALUNO WHERE  LY_ALUNO.GRUPO = :grupo ";            
            Map<String, Object> parametros = new HashMap<String, Object>();
            parametros.put("grupo", entidadeVelha.getGrupo());
            if (getRepositorio().existeRegistroSql(sql.toString(), parametros)) {
                // The key takes its middle part from operacao's lowercased text. If that text is
                // REMOCAO, the key is the remocao aluno key that getErrorMessage knows; any other
                // text gives an unlisted key, which comes back as the message unchanged.
                throw new LyceumException(getErrorMessage("lyceum.ly_grupo_aluno.cadastro." + operacao.toString().toLowerCase() + ".nao.permitida.existe.grupoaluno.associado.a.aluno"));
            }
        }
    
    }
    
// FK. Verificada so na remoção: o grupo não pode ser removido se ainda for referenciado.
    protected void validarReferenceFkLyAlunoGrupoSerLyGrupo(Ly_grupo_aluno entidadeVelha, Ly_grupo_aluno entidadeNova, OperacaoDAO operacao) {
        if (operacao == OperacaoDAO.REMOCAO) {
            // LY_ALUNO_SERVICO refers to the group through its GRUPO column.
            String sql = " SELECT DISTINCT 1 FROM LY_ALUNO_SERVICO WHERE  LY_ALUNO_SERVICO.GRUPO = :grupo ";            
            Map<String, Object> parametros = new HashMap<String, Object>();
            parametros.put("grupo", entidadeVelha.getGrupo());
            if (getRepositorio().existeRegistroSql(sql.toString(), parametros)) {
                // Same key scheme as the LY_ALUNO check, ending in alunoservico.
                throw new LyceumException(getErrorMessage("lyceum.ly_grupo_aluno.cadastro." + operacao.toString().toLowerCase() + ".nao.permitida.existe.grupoaluno.associado.a.alunoservico"));
            }
        }
    
    }
    
// FK. Verificada so na remoção: o grupo não pode ser removido se ainda for referenciado.
    protected void validarReferenceFkLyAssGrpCobLyGrpAlu(Ly_grupo_aluno entidadeVelha, Ly_grupo_aluno entidadeNova, OperacaoDAO operacao) {
        if (operacao == OperacaoDAO.REMOCAO) {
            // Here the referencing column is GRUPO_ALUNO rather than GRUPO, though the bound
            // parameter is still named grupo.
            String sql = " SELECT DISTINCT 1 FROM LY_ASSOC_GRUPO_COBRANCA WHERE  LY_ASSOC_GRUPO_COBRANCA.GRUPO_ALUNO = :grupo ";            
            Map<String, Object> parametros = new HashMap<String, Object>();
            parametros.put("grupo", entidadeVelha.getGrupo());
            if (getRepositorio().existeRegistroSql(sql.toString(), parametros)) {
                throw new LyceumException(getErrorMessage("lyceum.ly_grupo_aluno.cadastro." + operacao.toString().toLowerCase() + ".nao.permitida.existe.grupoaluno.associado.a.assocgrupocobranca"));
            }
        }
    
    }
    
// FK. Verificada so na remoção: o grupo não pode ser removido se ainda for referenciado.
    protected void validarReferenceFkLyCentroCustoLyGrpAlu(Ly_grupo_aluno entidadeVelha, Ly_grupo_aluno entidadeNova, OperacaoDAO operacao) {
        if (operacao == OperacaoDAO.REMOCAO) {
            // LY_CENTRO_DE_CUSTO also uses a GRUPO_ALUNO column to refer to the group.
            String sql = " SELECT DISTINCT 1 FROM LY_CENTRO_DE_CUSTO WHERE  LY_CENTRO_DE_CUSTO.GRUPO_ALUNO = :grupo ";            
            Map<String, Object> parametros = new HashMap<String, Object>();
            parametros.put("grupo", entidadeVelha.getGrupo());
            if (getRepositorio().existeRegistroSql(sql.toString(), parametros)) {
                throw new LyceumException(getErrorMessage("lyceum.ly_grupo_aluno.cadastro." + operacao.toString().toLowerCase() + ".nao.permitida.existe.grupoaluno.associado.a.centrodecusto"));
            }
        }
    
    }
    
// FK. Verificada so na remoção: o grupo não pode ser removido se ainda for referenciado.
    protected void validarReferenceFkLyConcursoParcelasLyGrupoAluno(Ly_grupo_aluno entidadeVelha, Ly_grupo_aluno entidadeNova, OperacaoDAO operacao) {
        if (operacao == OperacaoDAO.REMOCAO) {
            // LY_CONCURSO_PARCELAS refers to the group through its GRUPO column.
            String sql = " SELECT DISTINCT 1 FROM LY_CONCURSO_PARCELAS WHERE  LY_CONCURSO_PARCELAS.GRUPO = :grupo ";            
            Map<String, Object> parametros = new HashMap<String, Object>();
            parametros.put("grupo", entidadeVelha.getGrupo());
            if (getRepositorio().existeRegistroSql(sql.toString(), parametros)) {
                throw new LyceumException(getErrorMessage("lyceum.ly_grupo_aluno.cadastro." + operacao.toString().toLowerCase() + ".nao.permitida.existe.grupoaluno.associado.a.concursoparcelas"));
            }
        }
    
    }
    
// FK. Verificada so na remoção: o grupo não pode ser removido se ainda for referenciado.
    protected void validarReferenceFkLyOfDiscGrpLyGrupo(Ly_grupo_aluno entidadeVelha, Ly_grupo_aluno entidadeNova, OperacaoDAO operacao) {
        if (operacao == OperacaoDAO.REMOCAO) {
            // LY_OFERTA_DISC_GRUPO refers to the group through its GRUPO column.
            String sql = " SELECT DISTINCT 1 FROM LY_OFERTA_DISC_GRUPO WHERE  LY_OFERTA_DISC_GRUPO.GRUPO = :grupo ";            
            Map<String, Object> parametros = new HashMap<String, Object>();
            parametros.put("grupo", entidadeVelha.getGrupo());
            if (getRepositorio().existeRegistroSql(sql.toString(), parametros)) {
                throw new LyceumException(getErrorMessage("lyceum.ly_grupo_aluno.cadastro." + operacao.toString().toLowerCase() + ".nao.permitida.existe.grupoaluno.associado.a.ofertadiscgrupo"));
            }
        }
    
    }
    
    /**
     * Runs the six checks in a fixed order. The first table found still holding the group throws,
     * so the later tables are not queried. A new referencing table needs its own method called
     * here and a matching pair of keys in getErrorMessage.
     */
    @Override
    protected void validarReferencias(Ly_grupo_aluno entidadeVelha, Ly_grupo_aluno entidadeNova, OperacaoDAO operacao) {
//  Métodos para cada validação de FK.        
        validarReferenceFkLyAlunoGrupoAluLyGrupo(entidadeVelha, entidadeNova, operacao);
        validarReferenceFkLyAlunoGrupoSerLyGrupo(entidadeVelha, entidadeNova, operacao);
        validarReferenceFkLyAssGrpCobLyGrpAlu(entidadeVelha, entidadeNova, operacao);
        validarReferenceFkLyCentroCustoLyGrpAlu(entidadeVelha, entidadeNova, operacao);
        validarReferenceFkLyConcursoParcelasLyGrupoAluno(entidadeVelha, entidadeNova, operacao);
        validarReferenceFkLyOfDiscGrpLyGrupo(entidadeVelha, entidadeNova, operacao);

    }
    
//  Procedimentos de banco a_AP[r|o][I|U|D]_LY_GRUPO_ALUNO, chamados só se existirem.
//  O primeiro parâmetro devolve a mensagem de erro do procedimento; os demais são as colunas
//  da tabela (na alteração, primeiro os valores velhos e depois os novos).
    
    @Override
    protected String executePrI(Ly_grupo_aluno entidade) {

      // existeEP reports whether the procedure exists in the database; if it does not, null is
      // returned and no statement is prepared.
      if (!(existeEP("a_APrI_LY_GRUPO_ALUNO"))) {
            return null;
      }        
    
      // The connection comes from the repository and is not closed here; the try-with-resources
      // closes only the statement.
      Connection conn = getRepositorio().getConnection();
      String erro = "";
    
      // Three placeholders: the error text, GRUPO and DESCRICAO.
      try (CallableStatement stmt = conn.prepareCall("{call a_APrI_LY_GRUPO_ALUNO(?,?,?)}")) {
          // The error slot is sent as null on input and is read back as output after the call.
          stmt.setString(1, null);
          stmt.setString(2, entidade.getGrupo());
          stmt.setString(3, entidade.getDescricao());
          // All three parameters are registered as outputs, so the procedure can both report an
          // error and rewrite the two column values.
          stmt.registerOutParameter(1, Types.VARCHAR);
          stmt.registerOutParameter(2, Types.VARCHAR);
          stmt.registerOutParameter(3, Types.VARCHAR);
          stmt.execute();
          erro = stmt.getString(1);
          // Copying the outputs back overwrites the caller's values with whatever the procedure
          // returned, including null.
          entidade.setGrupo(stmt.getString(2));
          entidade.setDescricao(stmt.getString(3));
          return erro;
      } catch (SQLException e) {
          // Any SQLException is rethrown as TechneApplicationException carrying only its message,
          // so the SQL state and error code do not reach the caller.
          if (e.getErrorCode() > 50000) {
              throw new TechneApplicationException(e.getMessage());
          } else {
              throw new TechneApplicationException(e.getMessage());
          }
      }
              
    }

    @Override
    protected String executePoI(Ly_grupo_aluno entidade) {

      // Same existence test as executePrI, for the a_APoI_LY_GRUPO_ALUNO procedure.
      if (!(existeEP("a_APoI_LY_GRUPO_ALUNO"))) {
            return null;
      }        
    
      Connection conn = getRepositorio().getConnection();
      String erro = "";
    
      try (CallableStatement stmt = conn.prepareCall("{call a_APoI_LY_GRUPO_ALUNO(?,?,?)}")) {
          stmt.setString(1, null);
          stmt.setString(2, entidade.getGrupo());
          stmt.setString(3, entidade.getDescricao());
          // Unlike executePrI, only the error slot is an output, so the entity is never changed by
          // this call.
          stmt.registerOutParameter(1, Types.VARCHAR);
          stmt.execute();
          erro = stmt.getString(1);
          return erro;
      } catch (SQLException e) {
          // The SQLException is wrapped the same way as in executePrI.
          if (e.getErrorCode() > 50000) {
              throw new TechneApplicationException(e.getMessage());
          } else {
              throw new TechneApplicationException(e.getMessage());
          }
      }

    }

    @Override
    protected String executePrU(Ly_grupo_aluno entidadeNova, Ly_grupo_aluno entidadeVelha) {

      // Same existence test, for the a_APrU_LY_GRUPO_ALUNO procedure.
      if (!(existeEP("a_APrU_LY_GRUPO_ALUNO"))) {
            return null;
      }        
    
      Connection conn = getRepositorio().getConnection();
      String erro = "";
    
      // Five placeholders: the error text, the old GRUPO and DESCRICAO, then the new GRUPO and
      // DESCRICAO. The old values come first even though the method receives entidadeNova first.
      try (CallableStatement stmt = conn.prepareCall("{call a_APrU_LY_GRUPO_ALUNO(?,?,?,?,?)}")) {
          stmt.setString(1, null);
          stmt.setString(2, entidadeVelha.getGrupo());
          stmt.setString(3, entidadeVelha.getDescricao());
          stmt.setString(4, entidadeNova.getGrupo());
          stmt.setString(5, entidadeNova.getDescricao());
          // Only the error slot and the new values are outputs; the old values are input only, so
          // the procedure can change what is written but not the old entity.
          stmt.registerOutParameter(1, Types.VARCHAR);
          stmt.registerOutParameter(4, Types.VARCHAR);
          stmt.registerOutParameter(5, Types.VARCHAR);
          stmt.execute();
          erro = stmt.getString(1);
          // The procedure's new values replace those in entidadeNova, including any null it
          // returns.
          entidadeNova.setGrupo(stmt.getString(4));
          entidadeNova.setDescricao(stmt.getString(5));
          return erro;
      } catch (SQLException e) {
          if (e.getErrorCode() > 50000) {
              throw new TechneApplicationException(e.getMessage());
          } else {
              throw new TechneApplicationException(e.getMessage());
          }
      }

    }

    @Override
    protected String executePoU(Ly_grupo_aluno entidadeNova, Ly_grupo_aluno entidadeVelha) {

      // Same existence test, for the a_APoU_LY_GRUPO_ALUNO procedure.
      if (!(existeEP("a_APoU_LY_GRUPO_ALUNO"))) {
            return null;
      }        
    
      Connection conn = getRepositorio().getConnection();
      String erro = "";
    
      // Same five-parameter order as executePrU: the error, the old values, then the new values.
      try (CallableStatement stmt = conn.prepareCall("{call a_APoU_LY_GRUPO_ALUNO(?,?,?,?,?)}")) {
          stmt.setString(1, null);
          stmt.setString(2, entidadeVelha.getGrupo());
          stmt.setString(3, entidadeVelha.getDescricao());
          stmt.setString(4, entidadeNova.getGrupo());
          stmt.setString(5, entidadeNova.getDescricao());
          // Only the error slot is read back, so neither entity is modified.
          stmt.registerOutParameter(1, Types.VARCHAR);
          stmt.execute();
          erro = stmt.getString(1);
          return erro;
      } catch (SQLException e) {
          if (e.getErrorCode() > 50000) {
              throw new TechneApplicationException(e.getMessage());
          } else {
              throw new TechneApplicationException(e.getMessage());
          }
      }

    }

    @Override
    protected String executePrD(Ly_grupo_aluno entidade) {

      // Same existence test, for the a_APrD_LY_GRUPO_ALUNO procedure.
      if (!(existeEP("a_APrD_LY_GRUPO_ALUNO"))) {
            return null;
      }        
    
      Connection conn = getRepositorio().getConnection();
      String erro = "";
    
      // As in executePrI, GRUPO and DESCRICAO are in-out parameters and are written back into the
      // entity being removed.
      try (CallableStatement stmt = conn.prepareCall("{call a_APrD_LY_GRUPO_ALUNO(?,?,?)}")) {
          stmt.setString(1, null);
          stmt.setString(2, entidade.getGrupo());
          stmt.setString(3, entidade.getDescricao());
          stmt.registerOutParameter(1, Types.VARCHAR);
          stmt.registerOutParameter(2, Types.VARCHAR);
          stmt.registerOutParameter(3, Types.VARCHAR);
          stmt.execute();
          erro = stmt.getString(1);
          // The entity's fields are overwritten with the procedure's outputs, null included.
          entidade.setGrupo(stmt.getString(2));
          entidade.setDescricao(stmt.getString(3));
          return erro;
      } catch (SQLException e) {
          if (e.getErrorCode() > 50000) {
              throw new TechneApplicationException(e.getMessage());
          } else {
              throw new TechneApplicationException(e.getMessage());
          }
      }

    }

    @Override
    protected String executePoD(Ly_grupo_aluno entidade) {

      // Same existence test, for the a_APoD_LY_GRUPO_ALUNO procedure.
      if (!(existeEP("a_APoD_LY_GRUPO_ALUNO"))) {
            return null;
      }        
    
      Connection conn = getRepositorio().getConnection();
      String erro = "";
    
      try (CallableStatement stmt = conn.prepareCall("{call a_APoD_LY_GRUPO_ALUNO(?,?,?)}")) {
          stmt.setString(1, null);
          stmt.setString(2, entidade.getGrupo());
          stmt.setString(3, entidade.getDescricao());
          // Only the error output is registered and read; the entity is left as passed in.
          stmt.registerOutParameter(1, Types.VARCHAR);
          stmt.execute();
          erro = stmt.getString(1);
          return erro;
      } catch (SQLException e) {
          // Wrapped the same way as the other procedure calls: a TechneApplicationException with
          // the SQLException's message.
          if (e.getErrorCode() > 50000) {
              throw new TechneApplicationException(e.getMessage());
          } else {
              throw new TechneApplicationException(e.getMessage());
          }
      }

    }

}
