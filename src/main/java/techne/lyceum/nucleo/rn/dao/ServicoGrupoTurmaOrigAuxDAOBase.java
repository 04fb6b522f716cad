/*
 * Describes the LY_GRUPO_TURMA_ORIG_AUX table to the ServicoDAO base, and supplies the field
 * checks and stored-procedure calls for Ly_grupo_turma_orig_aux entities. getDefinicaoColunas
 * lists eleven columns. Their order and sizes reappear in validarTamanhoCampos and in the
 * parameter positions of every procedure call. validarCampos picks which entity version to check
 * for each OperacaoDAO and runs validarNull before validarTamanhoCampos, while validarPrimaryKey
 * asks the repository whether the key exists; each failure throws LyceumException with text from
 * getErrorMessage. Six execute methods each call one table-named procedure over the repository's
 * connection when existeEP finds it, return the procedure's error text, and in three cases copy
 * the outputs back into an entity.
 */
package techne.lyceum.nucleo.rn.dao;

import java.math.BigDecimal;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.Date;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import techne.TechneApplicationException;
import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.data.ServicoDAO;
import techne.lyceum.util.Validacoes;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.nucleo.tabela.Ly_grupo_turma_orig_aux;

/**
 * It declares no fields: each method works only on its arguments and on getRepositorio(), so an
 * instance carries no state of its own between calls.
 */
public abstract class ServicoGrupoTurmaOrigAuxDAOBase extends ServicoDAO<Ly_grupo_turma_orig_aux> {

    /**
     * The same name forms the suffix of each procedure name used in the six execute methods below.
     */
    public String getTabela() {
        return "LY_GRUPO_TURMA_ORIG_AUX";
    }

    /**
     * Builds a fresh list on every call, with one DataMap per column holding the keys nomeColuna,
     * tipoColuna and tamanhoColuna. The list order, ID through STAMP_ATUALIZACAO, is the order of
     * parameters 2 to 12 in the procedure calls. The sizes are the limits that
     * validarTamanhoCampos enforces, so a column added or resized here has to be changed in those
     * places too.
     */
    public List<DataMap> getDefinicaoColunas() {
        List<DataMap> listaColunas = new ArrayList<>();
    
        DataMap id = new DataMap();
        id.put("nomeColuna", "ID");
        id.put("tipoColuna", "T_NUMERO_GRANDE");
        // For numeric columns the size is a character count: validarTamanhoCampos compares it with
        // the length of the value's toString, so ID accepts at most 15 characters.
        id.put("tamanhoColuna", 15);
        listaColunas.add(id);
    
        DataMap ano = new DataMap();
        ano.put("nomeColuna", "ANO");
        ano.put("tipoColuna", "T_ANO");
        ano.put("tamanhoColuna", 4);
        listaColunas.add(ano);
    
        DataMap periodo = new DataMap();
        periodo.put("nomeColuna", "PERIODO");
        periodo.put("tipoColuna", "T_SEMESTRE2");
        periodo.put("tamanhoColuna", 2);
        listaColunas.add(periodo);
    
        DataMap curso = new DataMap();
        curso.put("nomeColuna", "CURSO");
        curso.put("tipoColuna", "T_CODIGO");
        curso.put("tamanhoColuna", 20);
        listaColunas.add(curso);
    
        DataMap turno = new DataMap();
        turno.put("nomeColuna", "TURNO");
        turno.put("tipoColuna", "T_CODIGO");
        turno.put("tamanhoColuna", 20);
        listaColunas.add(turno);
    
        DataMap curriculo = new DataMap();
        curriculo.put("nomeColuna", "CURRICULO");
        curriculo.put("tipoColuna", "T_CODIGO");
        curriculo.put("tamanhoColuna", 20);
        listaColunas.add(curriculo);
    
        DataMap serie = new DataMap();
        serie.put("nomeColuna", "SERIE");
        serie.put("tipoColuna", "T_NUMERO_PEQUENO");
        serie.put("tamanhoColuna", 3);
        listaColunas.add(serie);
    
        DataMap grupo_disc = new DataMap();
        grupo_disc.put("nomeColuna", "GRUPO_DISC");
        grupo_disc.put("tipoColuna", "T_CODIGO");
        grupo_disc.put("tamanhoColuna", 20);
        listaColunas.add(grupo_disc);
    
        DataMap num_ofertas = new DataMap();
        num_ofertas.put("nomeColuna", "NUM_OFERTAS");
        num_ofertas.put("tipoColuna", "T_NUMERO");
        num_ofertas.put("tamanhoColuna", 10);
        listaColunas.add(num_ofertas);
    
        DataMap tipo_grupo = new DataMap();
        tipo_grupo.put("nomeColuna", "TIPO_GRUPO");
        tipo_grupo.put("tipoColuna", "T_ALFAMEDIUM");
        tipo_grupo.put("tamanhoColuna", 50);
        listaColunas.add(tipo_grupo);
    
        DataMap stamp_atualizacao = new DataMap();
        stamp_atualizacao.put("nomeColuna", "STAMP_ATUALIZACAO");
        // Unlike the other columns, this one's type is the plain name datetime with size 23, and
        // validarTamanhoCampos has no length check for it.
        stamp_atualizacao.put("tipoColuna", "datetime");
        stamp_atualizacao.put("tamanhoColuna", 23);
        listaColunas.add(stamp_atualizacao);
    
        return listaColunas;
    }

    /**
     * Resolves a message key in two stages. For each known key it asks MensagemLyceum for text,
     * and when that returns the key itself it falls back to the built-in Portuguese sentence. Keys
     * are matched by exact equals in the order written, so a misspelled key matches nothing. A
     * null chave throws NullPointerException at the first comparison.
     */
    public String getErrorMessage(String chave) {
        if(chave.equals("lyceum.ly_grupo_turma_orig_aux.cadastro.campo.id.nao.informado")) {
            // On a match MensagemLyceum.get is called twice, once to compare and once to return.
            // If get returns the key unchanged, the result here is "Campo id não informado.".
            if(!chave.equals(MensagemLyceum.get(chave)))
                return MensagemLyceum.get(chave);
            else return "Campo id não informado.";
        }
        if(chave.equals("lyceum.ly_grupo_turma_orig_aux.cadastro.tamanho.campo.id.nao.permitido")) {
            if(!chave.equals(MensagemLyceum.get(chave)))
                return MensagemLyceum.get(chave);
            else return "Tamanho do campo id não permitido.";
        }
        if(chave.equals("lyceum.ly_grupo_turma_orig_aux.cadastro.campo.ano.nao.informado")) {
            if(!chave.equals(MensagemLyceum.get(chave)))
                return MensagemLyceum.get(chave);
            else return "Campo ano não informado.";
        }
        if(chave.equals("lyceum.ly_grupo_turma_orig_aux.cadastro.tamanho.campo.ano.nao.permitido")) {
            if(!chave.equals(MensagemLyceum.get(chave)))
                return MensagemLyceum.get(chave);
            else return "Tamanho do campo ano não permitido.";
        }
        if(chave.equals("lyceum.ly_grupo_turma_orig_aux.cadastro.campo.periodo.nao.informado")) {
            if(!chave.equals(MensagemLyceum.get(chave)))
                return MensagemLyceum.get(chave);
            else return "Campo periodo não informado.";
        }
        if(chave.equals("lyceum.ly_grupo_turma_orig_aux.cadastro.tamanho.campo.periodo.nao.permitido")) {
            if(!chave.equals(MensagemLyceum.get(chave)))
                return MensagemLyceum.get(chave);
            else return "Tamanho do campo periodo não permitido.";
        }
        // From here on, curso, turno, curriculo, serie and grupo_disc have only size messages,
        // since validarNull never requires those fields.
        if(chave.equals("lyceum.ly_grupo_turma_orig_aux.cadastro.tamanho.campo.curso.nao.permitido")) {
            if(!chave.equals(MensagemLyceum.get(chave)))
                return MensagemLyceum.get(chave);
            else return "Tamanho do campo curso não permitido.";
        }
        if(chave.equals("lyceum.ly_grupo_turma_orig_aux.cadastro.tamanho.campo.turno.nao.permitido")) {
            if(!chave.equals(MensagemLyceum.get(chave)))
                return MensagemLyceum.get(chave);
            else return "Tamanho do campo turno não permitido.";
        }
        if(chave.equals("lyceum.ly_grupo_turma_orig_aux.cadastro.tamanho.campo.curriculo.nao.permitido")) {
            if(!chave.equals(MensagemLyceum.get(chave)))
                return MensagemLyceum.get(chave);
            else return "Tamanho do campo curriculo não permitido.";
        }
        if(chave.equals("lyceum.ly_grupo_turma_orig_aux.cadastro.tamanho.campo.serie.nao.permitido")) {
            if(!chave.equals(MensagemLyceum.get(chave)))
                return MensagemLyceum.get(chave);
            else return "Tamanho do campo serie não permitido.";
        }
        if(chave.equals("lyceum.ly_grupo_turma_orig_aux.cadastro.tamanho.campo.grupo_disc.nao.permitido")) {
            if(!chave.equals(MensagemLyceum.get(chave)))
                return MensagemLyceum.get(chave);
            else return "Tamanho do campo grupo_disc não permitido.";
        }
        if(chave.equals("lyceum.ly_grupo_turma_orig_aux.cadastro.campo.num_ofertas.nao.informado")) {
            if(!chave.equals(MensagemLyceum.get(chave)))
                return MensagemLyceum.get(chave);
            else return "Campo num_ofertas não informado.";
        }
        if(chave.equals("lyceum.ly_grupo_turma_orig_aux.cadastro.tamanho.campo.num_ofertas.nao.permitido")) {
            if(!chave.equals(MensagemLyceum.get(chave)))
                return MensagemLyceum.get(chave);
            else return "Tamanho do campo num_ofertas não permitido.";
        }
        if(chave.equals("lyceum.ly_grupo_turma_orig_aux.cadastro.campo.tipo_grupo.nao.informado")) {
            if(!chave.equals(MensagemLyceum.get(chave)))
                return MensagemLyceum.get(chave);
            else return "Campo tipo_grupo não informado.";
        }
        if(chave.equals("lyceum.ly_grupo_turma_orig_aux.cadastro.tamanho.campo.tipo_grupo.nao.permitido")) {
            if(!chave.equals(MensagemLyceum.get(chave)))
                return MensagemLyceum.get(chave);
            else return "Tamanho do campo tipo_grupo não permitido.";
        }
        if(chave.equals("lyceum.ly_grupo_turma_orig_aux.cadastro.campo.stamp_atualizacao.nao.informado")) {
            if(!chave.equals(MensagemLyceum.get(chave)))
                return MensagemLyceum.get(chave);
            else return "Campo stamp_atualizacao não informado.";
        }
        // Used by validarPrimaryKey when the key is null or not found by the repository, for both
        // removal and alteration.
        if(chave.equals("lyceum.ly_grupo_turma_orig_aux.cadastro.grupoturmaorigaux.nao.cadastrado")) {
            if(!chave.equals(MensagemLyceum.get(chave)))
                return MensagemLyceum.get(chave);
            else return "GrupoTurmaOrigAux não cadastrado.";
        }
        if(chave.equals("lyceum.ly_grupo_turma_orig_aux.cadastro.grupoturmaorigaux.ja.cadastrado")) {
            if(!chave.equals(MensagemLyceum.get(chave)))
                return MensagemLyceum.get(chave);
            else return "GrupoTurmaOrigAux já cadastrado.";
        }
        // An unknown key comes back as it was given, so the exception a caller builds from it
        // shows the raw key text.
        return chave;
    }

    /**
     * Throws at the first empty required field, checking in the order id, ano, periodo,
     * num_ofertas, tipo_grupo, stamp_atualizacao. Only one message is raised even when several
     * fields are empty. Validacoes.ehNullOuVazio decides what counts as empty.
     */
    protected void validarNull(Ly_grupo_turma_orig_aux entidade, boolean validaIdentity) {
        // The id is required only when validaIdentity is true; validarCampos passes false for
        // insertion, so a new entity may arrive without an id.
        if(Validacoes.ehNullOuVazio(entidade.getId()) && validaIdentity)
            throw new LyceumException(getErrorMessage("lyceum.ly_grupo_turma_orig_aux.cadastro.campo.id.nao.informado"));
        if(Validacoes.ehNullOuVazio(entidade.getAno()))
            throw new LyceumException(getErrorMessage("lyceum.ly_grupo_turma_orig_aux.cadastro.campo.ano.nao.informado"));
        if(Validacoes.ehNullOuVazio(entidade.getPeriodo()))
            throw new LyceumException(getErrorMessage("lyceum.ly_grupo_turma_orig_aux.cadastro.campo.periodo.nao.informado"));
        if(Validacoes.ehNullOuVazio(entidade.getNum_ofertas()))
            throw new LyceumException(getErrorMessage("lyceum.ly_grupo_turma_orig_aux.cadastro.campo.num_ofertas.nao.informado"));
        if(Validacoes.ehNullOuVazio(entidade.getTipo_grupo()))
            throw new LyceumException(getErrorMessage("lyceum.ly_grupo_turma_orig_aux.cadastro.campo.tipo_grupo.nao.informado"));
        // stamp_atualizacao has no size check in validarTamanhoCampos, so this presence test is
        // the only check it gets in this class.
        if(Validacoes.ehNullOuVazio(entidade.getStamp_atualizacao()))
            throw new LyceumException(getErrorMessage("lyceum.ly_grupo_turma_orig_aux.cadastro.campo.stamp_atualizacao.nao.informado"));
    }

    /**
     * Checks maximum lengths only, never minimums, and skips null fields. It therefore relies on
     * validarNull having already rejected absent required values. Every limit here equals
     * tamanhoColuna for that column in getDefinicaoColunas.
     */
    protected void validarTamanhoCampos(Ly_grupo_turma_orig_aux entidade) {
        // Example: an id of 999999999999999 (15 digits) passes, while 1000000000000000 (16 digits)
        // is rejected.
        if(entidade.getId() != null && entidade.getId().toString().length() > 15)
            throw new LyceumException(getErrorMessage("lyceum.ly_grupo_turma_orig_aux.cadastro.tamanho.campo.id.nao.permitido"));
        if(entidade.getAno() != null && entidade.getAno().toString().length() > 4)
            throw new LyceumException(getErrorMessage("lyceum.ly_grupo_turma_orig_aux.cadastro.tamanho.campo.ano.nao.permitido"));
        // Numeric fields are measured by their decimal text, minus sign included. A periodo of 12
        // gives "12", 2 characters, and is accepted; -10 gives "-10", 3 characters, and is
        // rejected.
        if(entidade.getPeriodo() != null && entidade.getPeriodo().toString().length() > 2)
            throw new LyceumException(getErrorMessage("lyceum.ly_grupo_turma_orig_aux.cadastro.tamanho.campo.periodo.nao.permitido"));
        // String fields are measured with length() in Java chars: a 20-character curso is accepted
        // and a 21-character one is rejected.
        if(entidade.getCurso() != null && entidade.getCurso().length() > 20)
            throw new LyceumException(getErrorMessage("lyceum.ly_grupo_turma_orig_aux.cadastro.tamanho.campo.curso.nao.permitido"));
        if(entidade.getTurno() != null && entidade.getTurno().length() > 20)
            throw new LyceumException(getErrorMessage("lyceum.ly_grupo_turma_orig_aux.cadastro.tamanho.campo.turno.nao.permitido"));
        if(entidade.getCurriculo() != null && entidade.getCurriculo().length() > 20)
            throw new LyceumException(getErrorMessage("lyceum.ly_grupo_turma_orig_aux.cadastro.tamanho.campo.curriculo.nao.permitido"));
        if(entidade.getSerie() != null && entidade.getSerie().toString().length() > 3)
            throw new LyceumException(getErrorMessage("lyceum.ly_grupo_turma_orig_aux.cadastro.tamanho.campo.serie.nao.permitido"));
        if(entidade.getGrupo_disc() != null && entidade.getGrupo_disc().length() > 20)
            throw new LyceumException(getErrorMessage("lyceum.ly_grupo_turma_orig_aux.cadastro.tamanho.campo.grupo_disc.nao.permitido"));
        if(entidade.getNum_ofertas() != null && entidade.getNum_ofertas().toString().length() > 10)
            throw new LyceumException(getErrorMessage("lyceum.ly_grupo_turma_orig_aux.cadastro.tamanho.campo.num_ofertas.nao.permitido"));
        if(entidade.getTipo_grupo() != null && entidade.getTipo_grupo().length() > 50)
            throw new LyceumException(getErrorMessage("lyceum.ly_grupo_turma_orig_aux.cadastro.tamanho.campo.tipo_grupo.nao.permitido"));
    }

    /**
     * Chooses which entity version to check from the operation; any other OperacaoDAO value
     * returns without any check. Within each branch the null check runs first, so a missing field
     * yields its "não informado" message before any size rule is applied.
     */
    @Override
    protected void validarCampos(Ly_grupo_turma_orig_aux entidadeVelha, Ly_grupo_turma_orig_aux entidadeNova, OperacaoDAO operacao) {
        // Insertion looks only at the new entity and does not demand an id.
        if(operacao == OperacaoDAO.INSERCAO) {
            validarNull(entidadeNova, false);
            validarTamanhoCampos(entidadeNova);
        }else if(operacao == OperacaoDAO.REMOCAO) {
            // Removal looks only at the old entity and demands its id.
            validarNull(entidadeVelha, true);
            validarTamanhoCampos(entidadeVelha);
        }else if(operacao == OperacaoDAO.ALTERACAO) {
            // Alteration checks both versions with the id required, new entity first. When both
            // are invalid, the new entity's message is the one thrown.
            validarNull(entidadeNova, true); validarTamanhoCampos(entidadeNova);
            validarNull(entidadeVelha, true); validarTamanhoCampos(entidadeVelha);
        }
    }

    /**
     * Runs a repository lookup of the primary key for removal and alteration; insertion gets no
     * check here. Both failures use the same "não cadastrado" message.
     */
    @Override
    protected void validarPrimaryKey(Ly_grupo_turma_orig_aux entidadeVelha, Ly_grupo_turma_orig_aux entidadeNova, OperacaoDAO operacao) {
    
        if(operacao == OperacaoDAO.REMOCAO) {
            // Because of short-circuit evaluation, a null PK fails at once without calling
            // existePK.
            if(entidadeVelha.getPK() == null || !getRepositorio().existePK(entidadeVelha.getPK(), Ly_grupo_turma_orig_aux.class))
                throw new LyceumException(getErrorMessage("lyceum.ly_grupo_turma_orig_aux.cadastro.grupoturmaorigaux.nao.cadastrado"));
        }else if(operacao == OperacaoDAO.ALTERACAO) {
            // For alteration a null PK on the new entity passes, and only a non-null key that the
            // repository does not find is rejected; the old entity's key is not consulted.
            if(entidadeNova.getPK() != null && !getRepositorio().existePK(entidadeNova.getPK(), Ly_grupo_turma_orig_aux.class))
            throw new LyceumException(getErrorMessage("lyceum.ly_grupo_turma_orig_aux.cadastro.grupoturmaorigaux.nao.cadastrado"));
        }
    }

    /**
     * Calls the procedure with the entity's eleven column values and lets it rewrite each one. It
     * then copies the results back into the same entity and returns the procedure's error text.
     */
    @Override
    protected String executePrI(Ly_grupo_turma_orig_aux entidade) {
        // existeEP is consulted on every call with the exact procedure name; when it is false the
        // method returns null and the entity keeps its fields.
        if (!existeEP("a_APrI_LY_GRUPO_TURMA_ORIG_AUX")) return null;
        // The connection belongs to the repository: the try-with-resources below closes only the
        // CallableStatement and leaves the connection open.
        Connection conn = getRepositorio().getConnection();
    
        String erro = "";
        try (CallableStatement stmt = conn.prepareCall("{call a_APrI_LY_GRUPO_TURMA_ORIG_AUX(?,?,?,?,?,?,?,?,?,?,?,?)}")) {
      
            // Twelve parameters: 1 is the error text, and 2 to 12 are the columns in
            // getDefinicaoColunas order.
            // Parameter 1 goes in as null and is read back as the procedure's error message.
            stmt.setString(1, null);
            // Numeric fields are sent as BigDecimal to match the NUMERIC types registered below; a
            // null field is passed as a null value, not as 0.
            stmt.setBigDecimal(2, (entidade.getId() != null?new BigDecimal(entidade.getId()):null));
            stmt.setBigDecimal(3, (entidade.getAno() != null?new BigDecimal(entidade.getAno()):null));
            stmt.setBigDecimal(4, (entidade.getPeriodo() != null?new BigDecimal(entidade.getPeriodo()):null));
            stmt.setString(5, entidade.getCurso());
            stmt.setString(6, entidade.getTurno());
            stmt.setString(7, entidade.getCurriculo());
            stmt.setBigDecimal(8, (entidade.getSerie() != null?new BigDecimal(entidade.getSerie()):null));
            stmt.setString(9, entidade.getGrupo_disc());
            stmt.setBigDecimal(10, (entidade.getNum_ofertas() != null?new BigDecimal(entidade.getNum_ofertas()):null));
            stmt.setString(11, entidade.getTipo_grupo());
            // The timestamp is bound as a java.sql.Timestamp built from the same millisecond value.
            stmt.setTimestamp(12, (entidade.getStamp_atualizacao() != null?new java.sql.Timestamp(entidade.getStamp_atualizacao().getTime()):null));
      
            // Registering parameters that already hold input values makes them in-out, so the
            // procedure both receives the entity's values and can replace them. Registration has
            // to happen before execute.
            stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(2, java.sql.Types.NUMERIC);
            stmt.registerOutParameter(3, java.sql.Types.NUMERIC);
            stmt.registerOutParameter(4, java.sql.Types.NUMERIC);
            stmt.registerOutParameter(5, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(6, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(7, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(8, java.sql.Types.NUMERIC);
            stmt.registerOutParameter(9, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(10, java.sql.Types.NUMERIC);
            stmt.registerOutParameter(11, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(12, java.sql.Types.TIMESTAMP);
            stmt.execute();
      
            // Read before the fields. If the procedure never assigns parameter 1, the method
            // returns null, the same value it returns when the procedure is absent.
            erro = stmt.getString(1);
            // Every field of the entity is overwritten with the procedure's output. JDBC getLong,
            // getShort and getByte return 0 for SQL NULL, so a key field or num_ofertas that went
            // in as null comes back as 0; serie keeps null.
            entidade.setId(stmt.getLong(2)); 
            entidade.setAno(stmt.getShort(3)); 
            entidade.setPeriodo(stmt.getByte(4)); 
            entidade.setCurso(stmt.getString(5));
            entidade.setTurno(stmt.getString(6));
            entidade.setCurriculo(stmt.getString(7));
            entidade.setSerie(stmt.getObject(8) == null ? null : stmt.getShort(8)); 
            entidade.setGrupo_disc(stmt.getString(9));
            entidade.setNum_ofertas(stmt.getLong(10)); 
            entidade.setTipo_grupo(stmt.getString(11));
            // getTimestamp and getString return null for SQL NULL, so the timestamp and the text
            // fields can come back null after the call.
            entidade.setStamp_atualizacao(stmt.getTimestamp(12)); 
      
            return erro;
        } catch (SQLException e) {
            // Any SQLException, whatever its vendor error code, becomes a
            // TechneApplicationException carrying the driver's message text; the statement is
            // still closed by try-with-resources.
            if(e.getErrorCode() > 50000)
                throw new TechneApplicationException(e.getMessage());
            else
                throw new TechneApplicationException(e.getMessage());
        }
    }

    /**
     * Binds exactly as executePrI does, but only parameter 1 is registered as output, so the
     * entity stays as passed in and only the error text comes back.
     */
    @Override
    protected String executePoI(Ly_grupo_turma_orig_aux entidade) {
        if (!existeEP("a_APoI_LY_GRUPO_TURMA_ORIG_AUX")) return null;
        Connection conn = getRepositorio().getConnection();
    
        String erro = "";
        try (CallableStatement stmt = conn.prepareCall("{call a_APoI_LY_GRUPO_TURMA_ORIG_AUX(?,?,?,?,?,?,?,?,?,?,?,?)}")) {
            stmt.setString(1, null);
            stmt.setBigDecimal(2, (entidade.getId() != null?new BigDecimal(entidade.getId()):null));
            stmt.setBigDecimal(3, (entidade.getAno() != null?new BigDecimal(entidade.getAno()):null));
            stmt.setBigDecimal(4, (entidade.getPeriodo() != null?new BigDecimal(entidade.getPeriodo()):null));
            stmt.setString(5, entidade.getCurso());
            stmt.setString(6, entidade.getTurno());
            stmt.setString(7, entidade.getCurriculo());
            stmt.setBigDecimal(8, (entidade.getSerie() != null?new BigDecimal(entidade.getSerie()):null));
            stmt.setString(9, entidade.getGrupo_disc());
            stmt.setBigDecimal(10, (entidade.getNum_ofertas() != null?new BigDecimal(entidade.getNum_ofertas()):null));
            stmt.setString(11, entidade.getTipo_grupo());
            stmt.setTimestamp(12, (entidade.getStamp_atualizacao() != null?new java.sql.Timestamp(entidade.getStamp_atualizacao().getTime()):null));
      
            // Parameters 2 to 12 stay input-only, so nothing besides the error text is read after
            // execute.
            stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
            stmt.execute();
      
            erro = stmt.getString(1);
      
            return erro;
        } catch (SQLException e) {
            if(e.getErrorCode() > 50000) {
                throw new TechneApplicationException(e.getMessage());
            } else {
                throw new TechneApplicationException(e.getMessage());
            }
        }
    }

    /**
     * Binds twenty-three parameters: 1 is the error text, 2 to 12 hold the old entity in column
     * order, and 13 to 23 hold the new entity in the same order. Only the new block is registered
     * as output, so the procedure can rewrite the new values while the old entity is never
     * changed. The signature lists entidadeNova first, yet its values occupy the later positions.
     */
    @Override
    protected String executePrU(Ly_grupo_turma_orig_aux entidadeNova, Ly_grupo_turma_orig_aux entidadeVelha) {
        if (!existeEP("a_APrU_LY_GRUPO_TURMA_ORIG_AUX")) return null;
        Connection conn = getRepositorio().getConnection();
    
        String erro = "";
        try (CallableStatement stmt = conn.prepareCall("{call a_APrU_LY_GRUPO_TURMA_ORIG_AUX(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
		
      
            stmt.setString(1, null);
            // Old values fill positions 2 to 12; an entry out of place here shifts every later
            // column onto the wrong parameter.
            stmt.setBigDecimal(2, (entidadeVelha.getId() != null?new BigDecimal(entidadeVelha.getId()):null));
            stmt.setBigDecimal(3, (entidadeVelha.getAno() != null?new BigDecimal(entidadeVelha.getAno()):null));
            stmt.setBigDecimal(4, (entidadeVelha.getPeriodo() != null?new BigDecimal(entidadeVelha.getPeriodo()):null));
            stmt.setString(5, entidadeVelha.getCurso());
            stmt.setString(6, entidadeVelha.getTurno());
            stmt.setString(7, entidadeVelha.getCurriculo());
            stmt.setBigDecimal(8, (entidadeVelha.getSerie() != null?new BigDecimal(entidadeVelha.getSerie()):null));
            stmt.setString(9, entidadeVelha.getGrupo_disc());
            stmt.setBigDecimal(10, (entidadeVelha.getNum_ofertas() != null?new BigDecimal(entidadeVelha.getNum_ofertas()):null));
            stmt.setString(11, entidadeVelha.getTipo_grupo());
            stmt.setTimestamp(12, (entidadeVelha.getStamp_atualizacao() != null?new java.sql.Timestamp(entidadeVelha.getStamp_atualizacao().getTime()):null));
      
            // New values start at 13, eleven positions after the old block: ID at 2 pairs with ID
            // at 13, and STAMP_ATUALIZACAO at 12 pairs with 23.
            stmt.setBigDecimal(13, (entidadeNova.getId() != null?new BigDecimal(entidadeNova.getId()):null));
            stmt.setBigDecimal(14, (entidadeNova.getAno() != null?new BigDecimal(entidadeNova.getAno()):null));
            stmt.setBigDecimal(15, (entidadeNova.getPeriodo() != null?new BigDecimal(entidadeNova.getPeriodo()):null));
            stmt.setString(16, entidadeNova.getCurso());
            stmt.setString(17, entidadeNova.getTurno());
            stmt.setString(18, entidadeNova.getCurriculo());
            stmt.setBigDecimal(19, (entidadeNova.getSerie() != null?new BigDecimal(entidadeNova.getSerie()):null));
            stmt.setString(20, entidadeNova.getGrupo_disc());
            stmt.setBigDecimal(21, (entidadeNova.getNum_ofertas() != null?new BigDecimal(entidadeNova.getNum_ofertas()):null));
            stmt.setString(22, entidadeNova.getTipo_grupo());
            stmt.setTimestamp(23, (entidadeNova.getStamp_atualizacao() != null?new java.sql.Timestamp(entidadeNova.getStamp_atualizacao().getTime()):null));
      
            // Positions 2 to 12 are not registered, so they stay input-only and nothing is read
            // back from them.
            stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(13, java.sql.Types.NUMERIC);
            stmt.registerOutParameter(14, java.sql.Types.NUMERIC);
            stmt.registerOutParameter(15, java.sql.Types.NUMERIC);
            stmt.registerOutParameter(16, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(17, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(18, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(19, java.sql.Types.NUMERIC);
            stmt.registerOutParameter(20, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(21, java.sql.Types.NUMERIC);
            stmt.registerOutParameter(22, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(23, java.sql.Types.TIMESTAMP);
            stmt.execute();
      
            erro = stmt.getString(1);
            // The new entity takes the procedure's outputs field by field, with the same NULL
            // handling as in executePrI.
            entidadeNova.setId(stmt.getLong(13));
            entidadeNova.setAno(stmt.getShort(14));
            entidadeNova.setPeriodo(stmt.getByte(15));
            entidadeNova.setCurso(stmt.getString(16));
            entidadeNova.setTurno(stmt.getString(17));
            entidadeNova.setCurriculo(stmt.getString(18));
            entidadeNova.setSerie(stmt.getObject(19) == null ? null : stmt.getShort(19));
            entidadeNova.setGrupo_disc(stmt.getString(20));
            entidadeNova.setNum_ofertas(stmt.getLong(21));
            entidadeNova.setTipo_grupo(stmt.getString(22));
            entidadeNova.setStamp_atualizacao(stmt.getTimestamp(23));
      
            return erro;
        } catch (SQLException e) {
            if(e.getErrorCode() > 50000) {
              throw new TechneApplicationException(e.getMessage());
            } else {
              throw new TechneApplicationException(e.getMessage());
            }
        }
    }

    /**
     * Uses the same twenty-three-parameter layout as executePrU but reads back only the error
     * text, so neither entity is modified.
     */
    @Override
    protected String executePoU(Ly_grupo_turma_orig_aux entidadeNova, Ly_grupo_turma_orig_aux entidadeVelha) {
        if (!existeEP("a_APoU_LY_GRUPO_TURMA_ORIG_AUX")) return null;
        Connection conn = getRepositorio().getConnection();
    
        String erro = "";
        // The old entity binds at 2 to 12 and the new one at 13 to 23, with the same column order
        // and null handling as executePrU.
        try (CallableStatement stmt = conn.prepareCall("{call a_APoU_LY_GRUPO_TURMA_ORIG_AUX(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
            stmt.setString(1, null);
            stmt.setBigDecimal(2, (entidadeVelha.getId() != null?new BigDecimal(entidadeVelha.getId()):null));
            stmt.setBigDecimal(3, (entidadeVelha.getAno() != null?new BigDecimal(entidadeVelha.getAno()):null));
            stmt.setBigDecimal(4, (entidadeVelha.getPeriodo() != null?new BigDecimal(entidadeVelha.getPeriodo()):null));
            stmt.setString(5, entidadeVelha.getCurso());
            stmt.setString(6, entidadeVelha.getTurno());
            stmt.setString(7, entidadeVelha.getCurriculo());
            stmt.setBigDecimal(8, (entidadeVelha.getSerie() != null?new BigDecimal(entidadeVelha.getSerie()):null));
            stmt.setString(9, entidadeVelha.getGrupo_disc());
            stmt.setBigDecimal(10, (entidadeVelha.getNum_ofertas() != null?new BigDecimal(entidadeVelha.getNum_ofertas()):null));
            stmt.setString(11, entidadeVelha.getTipo_grupo());
            stmt.setTimestamp(12, (entidadeVelha.getStamp_atualizacao() != null?new java.sql.Timestamp(entidadeVelha.getStamp_atualizacao().getTime()):null));
      
            stmt.setBigDecimal(13, (entidadeNova.getId() != null?new BigDecimal(entidadeNova.getId()):null));
            stmt.setBigDecimal(14, (entidadeNova.getAno() != null?new BigDecimal(entidadeNova.getAno()):null));
            stmt.setBigDecimal(15, (entidadeNova.getPeriodo() != null?new BigDecimal(entidadeNova.getPeriodo()):null));
            stmt.setString(16, entidadeNova.getCurso());
            stmt.setString(17, entidadeNova.getTurno());
            stmt.setString(18, entidadeNova.getCurriculo());
            stmt.setBigDecimal(19, (entidadeNova.getSerie() != null?new BigDecimal(entidadeNova.getSerie()):null));
            stmt.setString(20, entidadeNova.getGrupo_disc());
            stmt.setBigDecimal(21, (entidadeNova.getNum_ofertas() != null?new BigDecimal(entidadeNova.getNum_ofertas()):null));
            stmt.setString(22, entidadeNova.getTipo_grupo());
            stmt.setTimestamp(23, (entidadeNova.getStamp_atualizacao() != null?new java.sql.Timestamp(entidadeNova.getStamp_atualizacao().getTime()):null));
      
            // Only the error parameter is registered, so the procedure's view of both rows is
            // input-only.
            stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
            stmt.execute();
            erro = stmt.getString(1);
            return erro;
        } catch (SQLException e) {
            if(e.getErrorCode() > 50000) {
              throw new TechneApplicationException(e.getMessage());
            } else {
              throw new TechneApplicationException(e.getMessage());
            }
        }
    }

    /**
     * Same shape as executePrI with a different procedure name: twelve parameters, all registered
     * as in-out. Every field of the entity is overwritten from the outputs before the error text
     * is returned.
     */
    @Override
    protected String executePrD(Ly_grupo_turma_orig_aux entidade) {
        if (!existeEP("a_APrD_LY_GRUPO_TURMA_ORIG_AUX")) return null;
        Connection conn = getRepositorio().getConnection();
    
        String erro = "";
        // As in executePrI, parameter 1 is the error text and 2 to 12 follow getDefinicaoColunas
        // order.
        try (CallableStatement stmt = conn.prepareCall("{call a_APrD_LY_GRUPO_TURMA_ORIG_AUX(?,?,?,?,?,?,?,?,?,?,?,?)}")) {
      
            stmt.setString(1, null);
            stmt.setBigDecimal(2, (entidade.getId() != null?new BigDecimal(entidade.getId()):null));
            stmt.setBigDecimal(3, (entidade.getAno() != null?new BigDecimal(entidade.getAno()):null));
            stmt.setBigDecimal(4, (entidade.getPeriodo() != null?new BigDecimal(entidade.getPeriodo()):null));
            stmt.setString(5, entidade.getCurso());
            stmt.setString(6, entidade.getTurno());
            stmt.setString(7, entidade.getCurriculo());
            stmt.setBigDecimal(8, (entidade.getSerie() != null?new BigDecimal(entidade.getSerie()):null));
            stmt.setString(9, entidade.getGrupo_disc());
            stmt.setBigDecimal(10, (entidade.getNum_ofertas() != null?new BigDecimal(entidade.getNum_ofertas()):null));
            stmt.setString(11, entidade.getTipo_grupo());
            stmt.setTimestamp(12, (entidade.getStamp_atualizacao() != null?new java.sql.Timestamp(entidade.getStamp_atualizacao().getTime()):null));
      
            // Each of the twelve positions is registered to match its bound type: NUMERIC for the
            // BigDecimal fields, VARCHAR for the strings and TIMESTAMP for the stamp.
            stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(2, java.sql.Types.NUMERIC);
            stmt.registerOutParameter(3, java.sql.Types.NUMERIC);
            stmt.registerOutParameter(4, java.sql.Types.NUMERIC);
            stmt.registerOutParameter(5, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(6, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(7, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(8, java.sql.Types.NUMERIC);
            stmt.registerOutParameter(9, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(10, java.sql.Types.NUMERIC);
            stmt.registerOutParameter(11, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(12, java.sql.Types.TIMESTAMP);
      
            stmt.execute();
      
            // The fields are rewritten even when the returned error text is non-null, so after
            // this call the entity holds the procedure's values whatever the outcome.
            erro = stmt.getString(1);
            // Every field is replaced from the outputs; null key columns and num_ofertas become 0
            // through the JDBC primitive getters.
            entidade.setId(stmt.getLong(2));
            entidade.setAno(stmt.getShort(3));
            entidade.setPeriodo(stmt.getByte(4));
            entidade.setCurso(stmt.getString(5));
            entidade.setTurno(stmt.getString(6));
            entidade.setCurriculo(stmt.getString(7));
            entidade.setSerie(stmt.getObject(8) == null ? null : stmt.getShort(8));
            entidade.setGrupo_disc(stmt.getString(9));
            entidade.setNum_ofertas(stmt.getLong(10));
            entidade.setTipo_grupo(stmt.getString(11));
            entidade.setStamp_atualizacao(stmt.getTimestamp(12));
      
            return erro;
        } catch (SQLException e) {
            if(e.getErrorCode() > 50000) {
                throw new TechneApplicationException(e.getMessage());
            } else {
                throw new TechneApplicationException(e.getMessage());
            }
        }
    }

    /**
     * Like executePoI: the entity is bound in column order, only the error text is read back, and
     * the entity is left unchanged.
     */
    @Override
    protected String executePoD(Ly_grupo_turma_orig_aux entidade) {
        if (!existeEP("a_APoD_LY_GRUPO_TURMA_ORIG_AUX")) return null;
        Connection conn = getRepositorio().getConnection();
    
        String erro = "";
        try (CallableStatement stmt = conn.prepareCall("{call a_APoD_LY_GRUPO_TURMA_ORIG_AUX(?,?,?,?,?,?,?,?,?,?,?,?)}")) {
            stmt.setString(1, null);
            stmt.setBigDecimal(2, (entidade.getId() != null?new BigDecimal(entidade.getId()):null));
            stmt.setBigDecimal(3, (entidade.getAno() != null?new BigDecimal(entidade.getAno()):null));
            stmt.setBigDecimal(4, (entidade.getPeriodo() != null?new BigDecimal(entidade.getPeriodo()):null));
            stmt.setString(5, entidade.getCurso());
            stmt.setString(6, entidade.getTurno());
            stmt.setString(7, entidade.getCurriculo());
            stmt.setBigDecimal(8, (entidade.getSerie() != null?new BigDecimal(entidade.getSerie()):null));
            stmt.setString(9, entidade.getGrupo_disc());
            stmt.setBigDecimal(10, (entidade.getNum_ofertas() != null?new BigDecimal(entidade.getNum_ofertas()):null));
            stmt.setString(11, entidade.getTipo_grupo());
            stmt.setTimestamp(12, (entidade.getStamp_atualizacao() != null?new java.sql.Timestamp(entidade.getStamp_atualizacao().getTime()):null));
      
            // Parameter 1 is the only output, so the twelve bound values stay input-only.
            stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
            stmt.execute();
      
            erro = stmt.getString(1);
            return erro;
        } catch (SQLException e) {
            if(e.getErrorCode() > 50000) {
              throw new TechneApplicationException(e.getMessage());
            } else {
              throw new TechneApplicationException(e.getMessage());
            }
        }
    }

}
